/*
 * Turns the events response into its event list, read from the Articles field, using the build's
 * API key.
 */
package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Event
import io.reactivex.Single

class EventsUseCase(
        val api: BetterRadioApi
) : IEventsUseCase {

    override fun getEvents(): Single<List<Event>> {
        return api.listEvents(BuildConfig.API_KEY)
                .map { it.Articles }
    }
}

/*
 * Contract for loading the event list once as a Single.
 */
package com.dalvebex.domain

import de.dalvebex.data.Event
import io.reactivex.Single

interface IEventsUseCase {

    fun getEvents(): Single<List<Event>>
}

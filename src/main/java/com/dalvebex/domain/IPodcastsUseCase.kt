/*
 * Contract for loading podcast categories and podcasts together as one Single pair.
 */
package com.dalvebex.domain

import de.dalvebex.data.Podcast
import de.dalvebex.data.PodcastCategory
import io.reactivex.Single

interface IPodcastsUseCase {

    fun getPodcasts(): Single<Pair<List<PodcastCategory>, List<Podcast>>>
}

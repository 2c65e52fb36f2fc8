/*
 * Fetches the podcasts response with the build's API key and pairs categories (first) with
 * podcasts (second), both taken from that one request.
 */
package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Podcast
import de.dalvebex.data.PodcastCategory
import io.reactivex.Single

class PodcastsUseCase(
        val api: BetterRadioApi
) : IPodcastsUseCase {

    override fun getPodcasts(): Single<Pair<List<PodcastCategory>, List<Podcast>>> {
        return api.listPodcasts(BuildConfig.API_KEY)
                .map { it.Categories to it.Podcasts }
    }
}

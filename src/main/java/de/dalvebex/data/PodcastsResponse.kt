/*
 * Pairs the category list with the podcast list in one response object.
 */
package de.dalvebex.data

data class PodcastsResponse(
    val Categories: List<PodcastCategory>,
    val Podcasts: List<Podcast>
)

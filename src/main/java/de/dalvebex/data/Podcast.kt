/*
 * Models one podcast with its category ID, position, timestamps, optional artwork and embedded
 * tracks; serializing it also serializes each PodcastTrack.
 */
package de.dalvebex.data

import java.io.Serializable

data class Podcast(
    val PodcastID: Long,
    val PodcastCategoryID: Long,
    val PodcastPosition: Long,
    val PodcastTitle: String,
    val PodcastCreated: Long,
    val PodcastModified: Long,
    val PodcastArtwork: String? = null,
    val PodcastTracksCount: Long,
    val PodcastTracks: List<PodcastTrack>
) : Serializable

/*
 * Models one podcast track with timestamps, a Double duration, waveform and stream strings, and
 * artwork defaulting to null.
 */
package de.dalvebex.data

import java.io.Serializable

data class PodcastTrack(
    val TrackID: Long,
    val TrackTitle: String,
    val TrackCreated: Long,
    val TrackModified: Long,
    val TrackDuration: Double,
    val TrackWaveform: String,
    val TrackStream: String,
    val TrackArtwork: String? = null
) : Serializable

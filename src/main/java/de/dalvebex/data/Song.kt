/*
 * Serializable holder for one song title, carried by RadioStation.song.
 */
package de.dalvebex.data

import java.io.Serializable

data class Song(
    val songtitle: String
) : Serializable

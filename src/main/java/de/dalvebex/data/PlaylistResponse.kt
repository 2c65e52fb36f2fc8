/*
 * Body of the playlist endpoint, holding all its entries in one list.
 */
package de.dalvebex.data

data class PlaylistResponse(
    val Playlist: List<Playlist>
)

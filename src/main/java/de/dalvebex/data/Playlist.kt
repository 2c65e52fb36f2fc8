/*
 * One playlist entry naming artist, asset, station alias and start time; the object is
 * Java-serializable.
 */
package de.dalvebex.data

import java.io.Serializable

data class Playlist(
        val ArtistName: String,
        val ArtistPic: String,
        val AssetLogID: String,
        val AssetName: String,
        val StartTime: String,
        val StationAlias: String
) : Serializable

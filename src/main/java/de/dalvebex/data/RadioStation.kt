/*
 * Serializable description of one station: its streams, styling, names and artwork.
 */
package de.dalvebex.data

import java.io.Serializable

data class RadioStation(
    val ApiKey: String,
    val AppStreamPreroll: String,
    val AppStreams: List<AppStream>,
    val AppStyles: AppStyles,
    val StationAlias: String,
    val StationDefaultPicture: String,
    val StationLogo: String,
    val StationLogoList: String,
    val StationName: String,
    val StationSlogan: String,
    var metasource : String = "",
    var song: Song? = null
) : Serializable

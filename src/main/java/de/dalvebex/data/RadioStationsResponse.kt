/*
 * Wraps a list of RadioStation values under the RadioAppStations field.
 */
package de.dalvebex.data

data class RadioStationsResponse(
    val RadioAppStations: List<RadioStation>
)

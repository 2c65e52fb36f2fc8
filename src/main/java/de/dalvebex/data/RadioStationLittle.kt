/*
 * Serializable flat station record: logo, name, song text, normal and low streams.
 */
package de.dalvebex.data

import java.io.Serializable

data class RadioStationLittle(
    val logo: String,
    val metasource: String,
    val name: String,
    val song: String,
    val stream: String,
    val streamLow: String
) : Serializable

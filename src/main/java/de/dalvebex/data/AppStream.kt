/*
 * Immutable, Serializable record of a stream's codec, default number, path and quality.
 */
package de.dalvebex.data

import java.io.Serializable

data class AppStream(
    val StreamCodec: String,
    val StreamDefault: Int,
    val StreamPath: String,
    val StreamQuality: String
    ) : Serializable

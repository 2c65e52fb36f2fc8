/*
 * Serializable record of one webcam: live flag, picture and video paths, title and id.
 */
package de.dalvebex.data

import java.io.Serializable

data class Webcam(
    val IsLive: String,
    val PicturePath: String,
    val Title: String,
    val VideoPath: String,
    val WebcamID: String
) : Serializable

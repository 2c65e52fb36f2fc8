/*
 * Wraps a list of Webcam values under the Webcams field.
 */
package de.dalvebex.data

data class WebcamResponse(
    val Webcams: List<Webcam>
)

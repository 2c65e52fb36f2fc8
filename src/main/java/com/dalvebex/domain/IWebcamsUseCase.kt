/*
 * Contract for loading the webcam list once as a Single.
 */
package com.dalvebex.domain

import de.dalvebex.data.Webcam
import io.reactivex.Single

interface IWebcamsUseCase {

    fun getWebcams(): Single<List<Webcam>>
}

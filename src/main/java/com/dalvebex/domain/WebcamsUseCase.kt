package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Webcam
import io.reactivex.Single

class WebcamsUseCase(
        val api: BetterRadioApi
) : IWebcamsUseCase {

    override fun getWebcams(): Single<List<Webcam>> {
        // Sends current epoch milliseconds; fewer than two webcams yields an empty list.
        return api.listWebcams(BuildConfig.API_KEY, System.currentTimeMillis())
                // the first two webcams of the response are skipped
                .map { it.Webcams.drop(2) }
    }
}

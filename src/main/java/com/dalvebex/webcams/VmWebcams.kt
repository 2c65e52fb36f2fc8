/*
 * Loads the webcam list off the main thread and publishes its progress as Resource values on a
 * BehaviorProcessor, which hands the latest value to each new subscriber.
 */
package com.dalvebex.webcams

import com.dalvebex.Resource
import com.dalvebex.domain.IWebcamsUseCase
import de.dalvebex.data.Webcam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class VmWebcams(val webcamsUsecase: IWebcamsUseCase) {
    val webcams: BehaviorProcessor<Resource<List<Webcam>>> = BehaviorProcessor.create()

    val subs = CompositeDisposable()

    fun requestWebcams() {
        // Clearing first disposes any earlier request, so only the newest one can emit; loading is
        // pushed before the call starts.
        subs.clear()
        webcams.onNext(Resource.loading())

        val webcamSub = webcamsUsecase.getWebcams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ webcams.onNext(Resource.success(it)) },
                        { webcams.onNext(Resource.error(it)) })
        subs.add(webcamSub)
    }

    fun onDestroy() {
        subs.clear()
    }
}

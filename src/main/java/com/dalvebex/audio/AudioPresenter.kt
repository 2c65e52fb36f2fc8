/*
 * Fetches the station list on the IO scheduler and hands the service either the list or the error,
 * both wrapped in a Resource, so a failure reaches it as data.
 */
package com.dalvebex.audio

import com.dalvebex.Resource
import com.dalvebex.domain.IRadioUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AudioPresenter(val service: AudioContract.Service, val useCase: IRadioUseCase) :
    AudioContract.Presenter {

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so loadStations can
     * subscribe again afterwards.
     */
    val subs = CompositeDisposable()

    override fun loadStations() {
        subs.add(
            useCase.getStationsInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { stations ->
                        service.setStations(Resource.success(stations))
                    },
                    { throwable ->
                        service.setStations(Resource.error(throwable))
                    }
                )
        )
    }

    /**
     * This Flowable is not added to subs, so the caller owns its subscription.
     */
    override fun observeSong(metasource: String) = useCase.observeSongName(metasource)

    override fun clear() {
        subs.clear()
    }
}

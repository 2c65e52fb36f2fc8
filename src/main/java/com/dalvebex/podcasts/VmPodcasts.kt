/*
 * Fetches podcasts from the use case on an IO thread and publishes a loading state, then success
 * or error, through podcasts on the main thread. requestPodcasts and onDestroy share subs, so
 * pending work can be cancelled.
 */
package com.dalvebex.podcasts

import com.dalvebex.Resource
import com.dalvebex.domain.IPodcastsUseCase
import de.dalvebex.data.Podcast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class VmPodcasts(val useCase: IPodcastsUseCase) {

    val subs: CompositeDisposable = CompositeDisposable()

    val podcasts: BehaviorProcessor<Resource<List<Podcast>>> = BehaviorProcessor.create<Resource<List<Podcast>>>()

    fun requestPodcasts() {
        // Cancels any previous request before emitting loading, so a stale result cannot arrive
        // after the new loading state.
        subs.clear()
        podcasts.onNext(Resource.loading())
        subs.add(useCase.getPodcasts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // only the podcast list is used, the categories are ignored
                    podcasts.onNext(Resource.success(it.second))
                }, {
                    podcasts.onNext(Resource.error(it))
                }))
    }

    fun onDestroy(){
        subs.clear()
    }
}

/*
 * Loads playlists from the use case on an IO thread and publishes each result, wrapped as success
 * or error, through playlists on the main thread. requestPlaylist and onDestroy share subs to
 * cancel work in flight.
 */
package com.dalvebex.playlist

import com.dalvebex.Resource
import com.dalvebex.domain.IPlaylistUseCase
import de.dalvebex.data.Playlist
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class VmPlaylists(val useCase: IPlaylistUseCase) {

    val playlists: BehaviorProcessor<Resource<List<Playlist>>> = BehaviorProcessor.create()
    val subs = CompositeDisposable()

    fun requestPlaylist(){
        // Clearing first cancels any earlier request still running, so only the newest result
        // reaches playlists.
        subs.clear()
        subs.add(useCase.getPlaylist().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    playlists.onNext(Resource.success(it))
                }, {
                    playlists.onNext(Resource.error(it))
                }))
    }

    fun onDestroy(){ subs.clear() }
}

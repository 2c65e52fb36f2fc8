/*
 * Fetches events through the use case on the io scheduler and republishes each result as a success
 * or error Resource. Because events is a BehaviorProcessor, late subscribers get the latest one.
 */
package com.dalvebex.events

import com.dalvebex.Resource
import com.dalvebex.domain.IEventsUseCase
import de.dalvebex.data.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class VmEvents(
  val useCase: IEventsUseCase
) {
  val events: BehaviorProcessor<Resource<List<Event>>> = BehaviorProcessor.create()

  val subs = CompositeDisposable()

  fun onCreate() {
    val sub = useCase.getEvents()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          events.onNext(Resource.success(it))
        },
        {
          events.onNext(Resource.error(it))
        }
      )
    subs.add(sub)
  }

  fun onDestroy() {
    // clear disposes the fetch but leaves subs usable, so onCreate may run again.
    subs.clear()
  }
}

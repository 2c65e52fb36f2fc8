/*
 * Ties RxJava subscriptions to the controller lifecycle. Subscriptions added with `addAttachSub`
 * are cleared on detach, and those added with `addCreateSub` are cleared when the view is
 * destroyed. Because `clear` is used, each container stays usable for the next attach or view
 * creation.
 */
package com.dalvebex.base

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposableController(args: Bundle) : Controller(args) {

  constructor() : this(Bundle())

  private val attachSubs = CompositeDisposable()
  private val createSubs = CompositeDisposable()

  fun addAttachSub(disposable: Disposable) {
    attachSubs.add(disposable)
  }

  fun addCreateSub(disposable: Disposable) {
    createSubs.add(disposable)
  }

  override fun onDetach(view: View) {
    super.onDetach(view)
    attachSubs.clear()
  }

  override fun onDestroyView(view: View) {
    super.onDestroyView(view)
    createSubs.clear()
  }
}

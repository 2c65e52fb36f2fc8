/*
 * Gives each screen controller a typed `ControllerCallback` reference to its hosting activity. The
 * reference is set once a context is available and cleared when it goes away. Subclasses use
 * `callback` only between those two lifecycle calls.
 */
package com.dalvebex.base

import android.content.Context
import android.os.Bundle

abstract class BaseController constructor(args: Bundle) : DisposableController(args) {

  constructor() : this(Bundle())

  protected var callback: ControllerCallback? = null

  override fun onContextAvailable(context: Context) {
    super.onContextAvailable(context)
    // The host activity must implement `ControllerCallback`; any other host fails fast with an
    // exception naming both types.
    if (activity is ControllerCallback) {
      callback = activity as ControllerCallback
    } else {
      throw IllegalStateException("Activity that uses " + this::class.java.simpleName + " must also implement " + ControllerCallback::class.java.simpleName)
    }
  }

  override fun onContextUnavailable() {
    super.onContextUnavailable()
    callback = null
  }
}

/*
 * Operations that a host activity offers its controllers: pushing a new controller with a chosen
 * transition, and refreshing the developer menu.
 */
package com.dalvebex.base

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

interface ControllerCallback {
  fun pushController(controller: Controller, changeHandler: ControllerChangeHandler = HorizontalChangeHandler())
  fun refreshDevMenu()
}

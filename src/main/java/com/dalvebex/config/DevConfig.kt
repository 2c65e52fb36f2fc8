/*
 * Stores two developer switches in private shared preferences and keeps an in-memory copy of each
 * for fast reads. The copies are read from preferences when the object is built. After that, they
 * change only through `turnOnDevMode` and `devToastsVisible`, which write the preference and the
 * copy together.
 */
package com.dalvebex.config

import android.content.Context
import android.content.SharedPreferences

class DevConfig(context: Context) : IDevConfig {

  private val PREFS_FILENAME = "de.dalvebex.config.dev"
  val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, 0)
  private val DEV_MODE_ON = "DEV_MODE_ON"
  private val DEV_TOASTS_ON = "DEV_TOASTS_ON"

  /**
   * Initialised at construction from the stored value. Assigning `devModeOn` directly changes only
   * the preference, not this copy or `isDevModeOn`.
   */
  var devModeOnCached = devModeOn
  var devToastsOnCached = devToastsOn

  var devModeOn: Boolean
    get() = prefs.getBoolean(DEV_MODE_ON, false)
    set(value) = prefs.edit().putBoolean(DEV_MODE_ON, value).apply()

  var devToastsOn: Boolean
    get() = prefs.getBoolean(DEV_TOASTS_ON, false)
    set(value) = prefs.edit().putBoolean(DEV_TOASTS_ON, value).apply()

  override fun turnOnDevMode() {
    devModeOn = true
    devModeOnCached = true
  }

  override fun devToastsVisible(visible: Boolean) {
    devToastsOn = visible
    devToastsOnCached = visible
  }

  override fun isDevModeOn() = devModeOnCached

  override fun areDevToastsEnabled() = devToastsOnCached

}

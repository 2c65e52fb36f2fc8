/*
 * Implements `IInternalConfig` with fixed answers: it always reports itself as loaded, and
 * `flavour` always returns `Flavour.DALVEBEX`.
 */
package com.dalvebex.config

import android.content.Context
import com.dalvebex.utils.Flavour

class InternalConfig : IInternalConfig {

  override fun init(context: Context) {
    loadConfig()
  }

  private fun loadConfig() {
  }

  override fun isLoaded() = true

  override fun flavour() = Flavour.DALVEBEX

  private fun String?.fallback(anotherString: String) = if (isNullOrBlank()) anotherString else this

  private var cachedMap = HashMap<String, Any>()
}

/*
 * Contract for a config that is initialised with a context and reports its flavour.
 */
package com.dalvebex.config

import android.content.Context
import com.dalvebex.utils.Flavour

interface IInternalConfig {
  fun init(context: Context)
  fun isLoaded(): Boolean
  fun flavour(): Flavour
}

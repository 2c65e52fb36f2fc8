/*
 * Contract for reading and toggling developer mode and developer toasts.
 */
package com.dalvebex.config

interface IDevConfig {
  fun turnOnDevMode()
  fun devToastsVisible(visible: Boolean)
  fun isDevModeOn(): Boolean
  fun areDevToastsEnabled(): Boolean
}

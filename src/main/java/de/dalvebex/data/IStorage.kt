/*
 * Storage contract with a Context-based init step and a read-write userId.
 */
package de.dalvebex.data

import android.content.Context

interface IStorage {
  fun init(context: Context)

  var userId: String
}

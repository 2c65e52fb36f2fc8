/*
 * Extends any Context with a one-call helper showing a short toast.
 */
package com.dalvebex

import android.content.Context
import android.widget.Toast

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/*
 * Loads Typeface objects from app assets by path and keeps them in a process-wide Hashtable, so
 * repeated requests for the same font reuse one instance.
 */
package com.dalvebex.utils

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

object InternalFontCache {

    private const val TAG = "InternalFontCache"

    // Font cache
    private val fCache = Hashtable<String, Typeface>()

    operator fun get(tfn: String, ctx: Context): Typeface? {
        var typeface = fCache.get(tfn)
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(ctx.assets, tfn)
                // Only successful loads are cached, so a failing path is retried on every call.
                if (typeface != null) {
                    fCache.put(tfn, typeface)
                }
            } catch (e: Exception) {
                // Missing or unreadable font asset: fall back to no typeface
                typeface = null
            }
        }
        return typeface
    }
}

/*
 * Stores the user id in SharedPreferences. init builds a PrefsHelper, and the userId property
 * reads and writes through it.
 */
package de.dalvebex.data

import android.content.Context
import android.content.SharedPreferences

class Storage : IStorage {
    /**
     * Set only by init, not by calling initPrefs alone.
     */
    var initiated = false
    lateinit var prefs : PrefsHelper

    fun initPrefs(context: Context) {
        prefs = PrefsHelper(context)
    }

    /**
     * Must run before userId is read or set, otherwise reading the lateinit prefs throws.
     */
    override fun init(context: Context) {
        initPrefs(context)
        initiated = true
    }

    override var userId: String
        get() = prefs.userId
        set(userId) { prefs.userId = userId }

    class PrefsHelper(context: Context) {
        private val PREFS_FILENAME = "de.dalvebex.data.util"

        /**
         * Mode 0 is MODE_PRIVATE, so only this app can read the file.
         */
        val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, 0)
        private val USER_ID = "USER_ID"

        /**
         * An unset key reads as an empty string. Writes use apply, so they are saved in the
         * background.
         */
        var userId: String
            get() = prefs.getString(USER_ID, "") ?: ""
            set(value) = prefs.edit().putString(USER_ID, value).apply()
    }
}

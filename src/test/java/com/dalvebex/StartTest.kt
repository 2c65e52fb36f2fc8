/*
 * Starts the app through AppTest and checks the main screen's views and how the back button
 * unwinds a pushed screen.
 */
package com.dalvebex

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startShowsTheMainScreen() {
        val activity = start()
        idleUntil { screen().contains("Insel FM") }
        // Also waits until a request under /stream/ has been answered, so the player has started
        // loading audio.
        idleUntil { requests().any { it.startsWith("/stream/") } }
        println(screen())
        for (id in listOf(R.id.drawer_layout, R.id.toolbar, R.id.player_container, R.id.news_container,
                R.id.events_container, R.id.webcams_container, R.id.menu)) {
            assertNotNull(activity.findViewById<View>(id))
        }
    }

    @Test
    fun backPopsAPushedScreenThenLeavesTheApp() {
        val activity = start()
        fun shows(id: Int) = activity.findViewById<View>(id) != null
        activity.findViewById<View>(R.id.weather).performClick()
        idleUntil { shows(R.id.web_view) && !shows(R.id.news_container) }
        // The first back press pops the weather web view and restores the main screen; the
        // activity stays open.
        activity.onBackPressed()
        idleUntil { shows(R.id.news_container) && !shows(R.id.web_view) }
        assertFalse(activity.isFinishing)
        // With nothing left to pop, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

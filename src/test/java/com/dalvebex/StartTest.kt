package com.dalvebex

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startShowsTheMainScreen() {
        val activity = start()
        idleUntil { screen().contains("Insel FM") }
        idleUntil { server.requests().any { it.startsWith("/stream/") } }
        println(screen())
        for (id in listOf(R.id.drawer_layout, R.id.toolbar, R.id.player_container, R.id.news_container,
                R.id.events_container, R.id.webcams_container, R.id.menu)) {
            assertNotNull(activity.findViewById<View>(id))
        }
    }
}

/*
 * Checks that developer settings and the stored user id persist, and how MultipleTapListener
 * counts taps. The first two tests take objects from Koin with get(). They check that values
 * written through one instance are read back by a fresh DevConfig, or by a Koin graph rebuilt with
 * stopKoin and app.onCreate. The last two tests drive a listener with hand-made MotionEvents and
 * count the calls to onMultipleTapEvent.
 */
package com.dalvebex

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.dalvebex.config.DevConfig
import com.dalvebex.config.IDevConfig
import com.dalvebex.utils.MultipleTapListener
import de.dalvebex.data.IStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import java.util.UUID

class SettingsTest : AppTest(), KoinComponent {

    @Test
    fun devModeAndDevToastsPersistForANewInstance() {
        val dev = get<IDevConfig>()
        assertFalse(dev.isDevModeOn() || dev.areDevToastsEnabled())
        dev.turnOnDevMode()
        dev.devToastsVisible(true)
        assertTrue(dev.isDevModeOn() && dev.areDevToastsEnabled())
        // A second DevConfig on the same app reads the same values, so they are stored and not
        // held only by the first instance.
        assertTrue(DevConfig(app).run { isDevModeOn() && areDevToastsEnabled() })
        dev.devToastsVisible(false)
        assertFalse(dev.areDevToastsEnabled())
        val next = DevConfig(app)
        assertTrue(next.isDevModeOn())
        assertFalse(next.areDevToastsEnabled())
    }

    @Test
    fun theAppStoresARandomUserIdOnceAndKeepsIt() {
        val id = get<IStorage>().userId
        // Throws IllegalArgumentException unless the id parses as a UUID; that is the check.
        UUID.fromString(id)
        // Dropping the Koin graph and rerunning onCreate yields a new IStorage; an equal id means
        // it was read back, not generated again.
        stopKoin()
        app.onCreate()
        assertEquals(id, get<IStorage>().userId)
    }

    @Test
    fun tenQuickTapsFireOnceAndALongPressRestartsTheCount() {
        var fired = 0
        val listener = object : MultipleTapListener(10) {
            override fun onMultipleTapEvent() {
                fired++
            }
        }
        val view = View(app)
        fun press(holdMs: Long = 0) {
            val t = SystemClock.uptimeMillis()
            listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // held for real time: the listener reads System.currentTimeMillis
            if (holdMs > 0) Thread.sleep(holdMs)
            listener.onTouch(view, MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        // Counting restarts after each event: presses 1 to 9 give 0, press 10 fires (1), presses
        // 11 to 19 stay at 1, and press 20 fires again (2).
        assertEquals(List(9) { 0 } + List(10) { 1 } + 2, (1..20).map { press(); fired })
        repeat(9) { press() }
        // not a tap: the series restarts with this release as its first tap
        press(ViewConfiguration.getTapTimeout() + 50L)
        // The long press counts as tap 1, so eight more make 9 with no event; the tenth press,
        // below, fires the third.
        repeat(8) { press() }
        assertEquals(2, fired)
        press()
        assertEquals(3, fired)
    }

    @Test
    fun inDownModeTwoDownsAtAnOrdinaryPaceFire() {
        var fired = 0
        val listener = object : MultipleTapListener(true, 2) {
            override fun onMultipleTapEvent() {
                fired++
            }
        }
        val view = View(app)
        fun down() = SystemClock.uptimeMillis().let {
            listener.onTouch(view, MotionEvent.obtain(it, it, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        }
        down()
        // slower than a tap, quicker than a double tap; real time, as the listener reads the clock
        Thread.sleep((ViewConfiguration.getTapTimeout() + ViewConfiguration.getDoubleTapTimeout()) / 2L)
        down()
        assertEquals(1, fired)
    }
}

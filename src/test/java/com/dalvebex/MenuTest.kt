/*
 * Drives MainActivity through start and idleUntil to check the navigation menu. Each link id must
 * open its URL in a Custom Tab, and ten quick taps on the app info text switch on a developer
 * mode. Dev mode is checked live and again after the activity is destroyed and rebuilt. This
 * covers that the setting is stored through DevConfig and read back on a new start.
 */
package com.dalvebex

import android.content.ClipboardManager
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.drawerlayout.widget.DrawerLayout
import com.dalvebex.config.DevConfig
import com.dalvebex.main.MainActivity
import de.dalvebex.data.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The menu's links and its hidden developer mode. */
class MenuTest : AppTest() {

    @Test
    fun menuLinksOpenInACustomTab() {
        start()
        // The site-relative entries share this base. Contact, podcasts and imprint come from
        // string resources instead.
        val site = "https://www.station-one.example/"
        val links = mapOf(
            R.id.menu_contact to app.getString(R.string.link_contact),
            R.id.podcasts to app.getString(R.string.link_podcasts),
            R.id.menu_imprint to app.getString(R.string.link_imprint),
            R.id.week_topic to site + "programm/on-air/wochenthema",
            R.id.airports to site + "aktuell/airport-report",
            R.id.job_market to site + "jobboerse",
            R.id.programm to site + "programm/on-air",
            R.id.recipe to site + "mallorca/kulinarisch/rezepte",
            R.id.fridge_door to site + "programm/extra/kuehlschranktuer",
            R.id.menu_data_protection to site + "datenschutz")
        for ((id, url) in links) {
            activity.get().findViewById<View>(id).performClick()
            // nextStartedActivity consumes the recorded intent, so each pass sees only the
            // activity started by its own click.
            val tab = shadowOf(activity.get()).nextStartedActivity
            assertEquals(url, tab?.dataString)
            // CustomTabsIntent puts the session extra on every intent it builds, so the extra
            // tells a Custom Tab apart from a plain view intent.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
    }

    @Test
    fun tenQuickTapsOnAppInfoTurnOnDevModeWhichStays() {
        start()
        val info = activity.get().findViewById<TextView>(R.id.app_info)
        val drawer = { activity.get().findViewById<DrawerLayout>(R.id.drawer) }
        // The label starts without the DEV prefix, and the end drawer is locked shut.
        assertEquals("DALVEBEX 3.1.0 - 82", info.text.toString())
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer().getDrawerLockMode(Gravity.END))

        // Each tap is a down and up pair with one timestamp, sent back to back so all ten count as
        // quick taps.
        repeat(10) {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                info.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 5f, 5f, 0))
            }
        }
        // After the tenth tap the label gains the DEV prefix, a toast confirms the change, and the
        // end drawer unlocks.
        assertEquals("DEV DALVEBEX 3.1.0 - 82", info.text.toString())
        assertEquals("dev mode is on", ShadowToast.getTextOfLatestToast())
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(Gravity.END))

        // no animation: Robolectric does not draw, and the drawer slides as it draws
        drawer().openDrawer(Gravity.END, false)
        // The user id stored by Storage after init is what the drawer must show.
        val userId = Storage().apply { init(app) }.userId
        assertTrue(userId.isNotEmpty())
        idleUntil { screen().contains("UserId: $userId") }
        // Clicking the user id copies it as the clip's first item.
        activity.get().findViewById<View>(R.id.user_id).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Turns debug toasts on so the rebuild below can check that the checkbox state persists.
        activity.get().findViewById<CheckBox>(R.id.debug_toasts).performClick()

        // what a new start reads: the stored settings, and the menu and drawer built from them
        DevConfig(app).run { assertTrue(isDevModeOn() && areDevToastsEnabled()) }
        // Destroys the activity and builds a fresh one, so everything after this is read from
        // stored state rather than from the old views.
        activity.pause().stop().destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { activity.get().findViewById<TextView>(R.id.app_info) != null }
        assertEquals("DEV DALVEBEX 3.1.0 - 82", activity.get().findViewById<TextView>(R.id.app_info).text.toString())
        assertTrue(activity.get().findViewById<CheckBox>(R.id.debug_toasts).isChecked)
        // drawer() reads activity anew, so this checks the rebuilt drawer.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer().getDrawerLockMode(Gravity.END))
    }
}

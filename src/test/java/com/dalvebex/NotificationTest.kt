/*
 * Starts the app and waits for the first station to play with its song. It then checks the texts
 * of the foreground notification's compact and expanded layouts. Layouts are inflated into real
 * views with RemoteViews.apply so their texts can be read. Each intent a button fires is captured
 * and fed back into the service's onStartCommand to switch station, pause and stop the foreground.
 */
package com.dalvebex

import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import com.dalvebex.audio.AudioService
import com.dalvebex.audio.PlayerControls.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {

    private val song = "Lena Sonnberg - Sommer auf der Insel"
    /**
     * A getter, so each read returns the notification last passed to startForeground, after any
     * update.
     */
    private val notification get() = shadowOf(service.get()).lastForegroundNotification
    /**
     * Inflates the RemoteViews into a new FrameLayout and lists the texts it shows.
     */
    private fun texts(views: RemoteViews) = screen(views.apply(app, FrameLayout(app)))

    @Test
    fun notificationShowsTheStationAndItsButtonsControlTheService() {
        start()
        val s = service.get()
        // Waits for both playback and the song in the notification, since the song can arrive
        // after playback starts.
        idleUntil { now().first == PlayerStatus.PLAYING &&
            texts(notification.contentView).contains(song) }
        // Compact layout: song, then station. Expanded layout: station, song, then slogan.
        assertEquals(listOf(song, "Insel FM"), texts(notification.contentView))
        assertEquals(listOf("Insel FM", song, "Das Radio für Mallorca"), texts(notification.bigContentView))

        // the buttons' PendingIntents start the service with their actions
        val buttons = notification.contentView.apply(app, FrameLayout(app))
        // Clears the services started during app start so each click's intent is the next one
        // recorded.
        shadowOf(app).clearStartedServices()
        val (prev, play, next) = listOf(R.id.status_bar_prev, R.id.status_bar_play, R.id.status_bar_next).map {
            buttons.findViewById<View>(it).performClick()
            // Clicking an inflated button fires its PendingIntent, which Robolectric records as a
            // started service.
            shadowOf(app).nextStartedService
        }
        assertEquals(listOf(AudioService.PREV_ACTION, AudioService.PLAY_ACTION, AudioService.NEXT_ACTION),
            listOf(prev, play, next).map { it.action })
        assertTrue(listOf(prev, play, next).all { it.component!!.className == AudioService::class.java.name })
        // The delete intent, sent when the notification is dismissed, carries the stop-foreground
        // action.
        val stop = shadowOf(notification.deleteIntent).savedIntent
        assertEquals(AudioService.STOP_FOREGROUND_ACTION, stop.action)

        // next wraps from Insel FM to the first station, shown with its slogan while no title is known
        s.onStartCommand(next, 0, 1)
        assertEquals(listOf("Strandparty-Hits rund um die Uhr", "Insel FM Party"), texts(notification.contentView))
        // Play while playing toggles to paused.
        s.onStartCommand(play, 0, 1)
        idleUntil { now().first == PlayerStatus.PAUSED }
        // Stopping the foreground removes the notification but leaves the service running, since
        // it has not stopped itself.
        s.onStartCommand(stop, 0, 1)
        assertTrue(shadowOf(s).isForegroundStopped && shadowOf(s).notificationShouldRemoved)
        assertFalse(shadowOf(s).isStoppedBySelf)
    }
}

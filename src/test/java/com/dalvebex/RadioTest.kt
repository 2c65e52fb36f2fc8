/*
 * Plays the first station in the small player and walks it through pause, continue, and a failed
 * station load recovered with the refresh button. Play state comes from now(). The button's icon
 * comes from the drawable resource its ImageView was created from. Network use comes from
 * requests(), whose paths show which stream, metasource and station list were fetched.
 */
package com.dalvebex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvebex.audio.PlayerControls.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class RadioTest : AppTest() {

    private fun view(id: Int) = activity.get().findViewById<View>(id)
    /**
     * The play button's first child is the ImageView whose drawable resource tells play from
     * pause.
     */
    private fun icon() = shadowOf(((view(R.id.small_player_play) as ViewGroup).getChildAt(0) as ImageView)
        .drawable).createdFromResId
    /**
     * Counts station list requests so the refresh can be shown to fetch exactly once more.
     */
    private fun stationLoads() = requests().count { it.startsWith("/api/get.app.stations.php") }

    @Test
    fun smallPlayerPlaysInselFmWithItsSongPausesContinuesAndReloads() {
        start()
        idleUntil { now().first == PlayerStatus.PLAYING && screen().contains("Lena Sonnberg - Sommer auf der Insel") }
        assertTrue(screen().contains("Insel FM"))
        // the song comes from the metasource the stream list gives the station
        assertTrue(requests().containsAll(listOf("/stream/INSLFM.mp3", "/meta/INSLFM")))
        assertEquals(R.drawable.ic_pause_btn, icon())

        view(R.id.small_player_play).performClick()
        idleUntil { now().first == PlayerStatus.PAUSED && icon() == R.drawable.ic_play_btn }
        view(R.id.small_player_play).performClick()
        idleUntil { now().first == PlayerStatus.PLAYING && icon() == R.drawable.ic_pause_btn }

        // a failed load as the presenter hands it to the service
        service.get().setStations(Resource.error(Throwable("Keine Verbindung")))
        // The error shows the refresh button and toasts the error's message.
        idleUntil { view(R.id.refresh).visibility == View.VISIBLE }
        assertEquals("Keine Verbindung", ShadowToast.getTextOfLatestToast())
        val loads = stationLoads()
        view(R.id.refresh).performClick()
        idleUntil { now().first == PlayerStatus.PLAYING && view(R.id.refresh).visibility == View.GONE }
        // The refresh click makes exactly one new station list request.
        assertEquals(loads + 1, stationLoads())
        assertTrue(screen().contains("Insel FM"))
    }
}

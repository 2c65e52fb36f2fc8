/*
 * Opens the station pages from the small player, then checks their texts, the play button's icon,
 * and switching stations by paging. page(i) is the view of the first controller in the pager
 * router for page i. texts(i) is empty until that page is built.
 */
package com.dalvebex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.dalvebex.audio.PlayerControls.PlayerStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StationsTest : AppTest() {

    private val song = "Lena Sonnberg - Sommer auf der Insel"
    private val old = "vor mehr als 30 Tagen"
    private val pager get() = activity.get().findViewById<ViewPager>(R.id.pager)
    private fun page(i: Int) = (pager?.adapter as RouterPagerAdapter?)?.getRouter(i)?.backstack?.firstOrNull()
        ?.controller()?.view
    private fun texts(i: Int) = page(i)?.let { screen(it) } ?: emptyList()

    @Test
    fun smallPlayerOpensThePlaylistsAndPagingSelectsTheStation() {
        start()
        // now() is compared as a pair of player status and station alias.
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" && screen().contains(song) }
        activity.get().findViewById<View>(R.id.container_root).performClick()
        idleUntil { texts(0).contains(old) && texts(1).contains(old) }

        // The playing station opens on page 1, and page 0 holds INSLPARTY.
        assertEquals(1, pager.currentItem)
        assertEquals(listOf("Insel FM", song, "Das Radio für Mallorca", "Sommer auf der Insel", "Lena Sonnberg", old),
            texts(1).take(6))
        assertEquals(listOf("Insel FM Party", "Strandparty-Hits rund um die Uhr", "Sand unter den Füßen",
            "Tom Wellenreiter", old), texts(0).take(5))
        val play = page(1)!!.findViewById<ViewGroup>(R.id.detailed_player_play)
        // Reads the resource id the drawable was created from, through its Robolectric shadow.
        fun icon() = shadowOf((play.getChildAt(0) as ImageView).drawable).createdFromResId
        assertEquals(R.drawable.ic_pause_btn, icon())
        play.performClick()
        idleUntil { now().first == PlayerStatus.PAUSED && icon() == R.drawable.ic_play_btn }
        play.performClick()
        idleUntil { now().first == PlayerStatus.PLAYING && icon() == R.drawable.ic_pause_btn }

        // Paging to 0 switches playback, which shows up as a request for that station's MP3
        // stream.
        pager.currentItem = 0
        idleUntil { now() == PlayerStatus.PLAYING to "INSLPARTY" }
        assertTrue(requests().contains("/stream/INSLPARTY.mp3"))
    }
}

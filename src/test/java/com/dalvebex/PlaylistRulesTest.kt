/*
 * Checks two AdapterPlaylist rules through rows(): how each entry's age is worded, and that a song
 * set on the station after the header is bound appears through a payload rebind. The adapter is
 * built over a station parsed from empty JSON and an idle player. Gson leaves the station without
 * a song, so row 0, the header, starts with none, and entries follow from row 1.
 */
package com.dalvebex

import android.view.View
import android.widget.TextView
import com.dalvebex.audio.PlayerControls.PlayerStatus
import com.dalvebex.playlist.AdapterPlaylist
import com.google.gson.Gson
import de.dalvebex.data.Playlist
import de.dalvebex.data.RadioStation
import de.dalvebex.data.Song
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistRulesTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** An adapter for a station with no data yet, as the list makes it. */
    private fun adapter(entries: List<Playlist>) =
        AdapterPlaylist(Gson().fromJson("{}", RadioStation::class.java), entries, PlayerStatus.IDLE) {}

    @Test
    fun entryAgesReadAsTimeTexts() {
        // ages in seconds, half a minute past each whole minute so that a few seconds do not matter
        val min = 60L
        val hour = 60 * min
        val day = 24 * hour
        // Insertion order keeps the values in line with the rows. Under a minute and any future
        // time show nothing. Under 5 minutes reads less than 5. Up to 99.5 minutes drops to
        // 5-minute steps, so 23.5 gives 20 and 99.5 gives 95. Then hours apply: 100.5 minutes
        // reads 2 and 151 minutes reads 3. Then days apply, and past 30 days the text reads more
        // than 30.
        val expected = linkedMapOf(
            -hour to "",
            30L to "",
            min + 30 to "vor weniger als 5 Minuten",
            4 * min + 30 to "vor weniger als 5 Minuten",
            5 * min + 30 to "vor ca. 5 Minuten",
            23 * min + 30 to "vor ca. 20 Minuten",
            99 * min + 30 to "vor ca. 95 Minuten",
            100 * min + 30 to "vor ca. 2 Stunden",
            151 * min to "vor ca. 3 Stunden",
            36 * hour to "vor ca. 36 Stunden",
            2 * day + 30 to "vor ca. 2 Tagen",
            30 * day + 30 to "vor ca. 30 Tagen",
            31 * day + 30 to "vor mehr als 30 Tagen"
        )
        // Epoch seconds. Each entry's timestamp is now minus its age, so a negative age gives a
        // future time.
        val now = System.currentTimeMillis() / 1000
        val entries = expected.keys.map { Playlist("Artist", "", "1", "Song", (now - it).toString(), "INSLFM") }
        val adapter = adapter(entries)
        // drop(1) skips the header row.
        val shown = rows(adapter).drop(1).map { it.itemView.findViewById<TextView>(R.id.date).text.toString() }
        assertEquals(expected.values.toList(), shown)
    }

    @Test
    fun aSongTitleThatArrivesAfterTheHeaderIsBoundShows() {
        val adapter = adapter(emptyList())
        val header = rows(adapter)[0]
        val song = header.itemView.findViewById<TextView>(R.id.song_name)
        // With no song on the station, the header hides the song view.
        assertEquals(View.GONE, song.visibility)
        // Changes the station the adapter already holds, after the header was bound.
        adapter.station.song = Song("Lena Sonnberg - Sommer auf der Insel")
        // what notifySongChanged makes the list do with the header
        adapter.onBindViewHolder(header, 0, mutableListOf("PAYLOAD_SONG_NAME"))
        assertEquals(View.VISIBLE to "Lena Sonnberg - Sommer auf der Insel", song.visibility to song.text.toString())
    }
}

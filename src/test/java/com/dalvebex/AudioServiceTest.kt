/*
 * Tests AudioService. It covers choosing a station from a loaded list and switching between the
 * two data stations while playing, with wrap-around. It also covers a station chosen while paused,
 * the play action before the service is started, and retrying after decoder failures. The last
 * test checks that buttons change nothing once a reload finds no stations. dataStations reads the
 * test server's station file with Gson and empties each station's metasource.
 */
package com.dalvebex

import android.content.Intent
import com.dalvebex.audio.AudioService
import com.dalvebex.audio.PlayerControls.PlayerStatus
import com.google.gson.Gson
import de.dalvebex.data.RadioStation
import de.dalvebex.data.RadioStationsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/** The stations of the stand-in's data: INSLPARTY, then INSLFM. */
fun dataStations(): List<RadioStation> = Gson().fromJson(File("stubs/data/stations.json").readText(),
    RadioStationsResponse::class.java).RadioAppStations.map { it.copy(metasource = "") }

class AudioServiceTest : AppTest() {

    @Test
    fun choosesInslfmElseTheFirstAndTurnsEmptyOrFailedLoadsIntoErrors() {
        // The service is built but not created, and setStations is driven directly, with no
        // playback.
        val s = Robolectric.buildService(AudioService::class.java).get()
        val (party, fm) = dataStations()
        val other = fm.copy(StationAlias = "OTHER")
        fun load(r: Resource<List<RadioStation>>) = s.setStations(r).let { s.playerStateLive.value!! }

        // INSLFM is chosen even though it is second in the list.
        assertEquals(PlayerStatus.READY to fm, load(Resource.success(listOf(party, fm))).let { it.status to it.data })
        assertEquals(fm, s.currentStation)
        // Without INSLFM, the first station, OTHER, is chosen.
        assertEquals(PlayerStatus.READY to other, load(Resource.success(listOf(other, party))).let { it.status to it.data })
        // An empty success counts as a loading error and empties the station list.
        assertEquals(PlayerStatus.ERROR_LOADING, load(Resource.success(emptyList())).status)
        assertTrue(s.stations.isEmpty())
        val failure = Throwable("offline")
        assertEquals(PlayerStatus.ERROR_LOADING to failure, load(Resource.error(failure)).let { it.status to it.throwable })
    }

    @Test
    fun switchesStreamsWhilePlayingAndWrapsAround() {
        start()
        val s = service.get()
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" }
        val (party, fm) = s.stations
        s.playStation(party)
        idleUntil { now() == PlayerStatus.PLAYING to "INSLPARTY" }
        assertTrue(requests().contains("/stream/INSLPARTY.mp3"))
        // With two stations, previous from index 0 wraps to INSLFM at index 1, and next from there
        // wraps back to index 0.
        s.previous()
        assertEquals(fm, s.currentStation)
        s.next()
        assertEquals(party, s.currentStation)
        idleUntil { now() == PlayerStatus.PLAYING to "INSLPARTY" }
        // both stations list an AAC stream, Insel FM first: the MP3 one is taken
        assertFalse(requests().any { it.endsWith(".aac") })
    }

    @Test
    fun stationChosenWhilePausedWaitsAndThenPlays() {
        start()
        val s = service.get()
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" }
        s.pause()
        idleUntil { now().first == PlayerStatus.PAUSED }
        // While paused, choosing a station only changes currentStation; nothing plays until
        // continuePlaying.
        s.playStation(s.stations[0])
        assertEquals("INSLPARTY", s.currentStation.StationAlias)
        assertFalse(s.isPlaying())
        s.continuePlaying()
        idleUntil { now() == PlayerStatus.PLAYING to "INSLPARTY" }
        assertTrue("plays the stream of the station chosen while paused",
            requests().contains("/stream/INSLPARTY.mp3"))
    }

    private fun press(action: String) = service.get().onStartCommand(Intent(app, AudioService::class.java).setAction(action), 0, 1)

    @Test
    fun thePlayButtonTogglesBeforeTheForegroundStartAndAnUnstartedServiceIsDestroyed() {
        // A service that is created and destroyed without being started must not throw.
        Robolectric.buildService(AudioService::class.java).create().destroy()
        // The service is created but never started or bound, and the test waits until its stations
        // have loaded (READY).
        service = Robolectric.buildService(AudioService::class.java).create()
        idleUntil { now().first == PlayerStatus.READY }
        press(AudioService.PLAY_ACTION)
        assertTrue(service.get().isPlaying())
        press(AudioService.PLAY_ACTION)
        assertFalse(service.get().isPlaying())
    }

    @Test
    fun aFailingDecoderIsRetriedWhilePlaying() {
        start()
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" }
        // This count is the baseline, so the next wait needs a new request for the same stream.
        val streams = requests().count { it == "/stream/INSLFM.mp3" }
        // Every frame now throws in the decoder. A further stream request shows that the player
        // opened the stream again.
        decoderBroken = true
        idleUntil { requests().count { it == "/stream/INSLFM.mp3" } > streams }
        decoderBroken = false
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" }
    }

    @Test
    fun afterAReloadFindsNoStationsTheNotificationButtonsChangeNothing() {
        start()
        val s = service.get()
        idleUntil { now() == PlayerStatus.PLAYING to "INSLFM" }
        // what the presenter hands on when the reload's lists are empty
        s.setStations(Resource.success(emptyList()))
        // The first press pauses the stream that was playing.
        press(AudioService.PLAY_ACTION)
        idleUntil { !s.isPlaying() }
        press(AudioService.PLAY_ACTION)
        press(AudioService.NEXT_ACTION)
        // The condition holds at once, so this idles the main looper for one 20 ms step.
        idleUntil(1) { true }
        // The later play and next presses left the status at ERROR_LOADING.
        assertEquals(PlayerStatus.ERROR_LOADING, now().first)
    }
}

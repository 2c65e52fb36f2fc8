package com.dalvebex

import android.content.ComponentName
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvebex.audio.AudioService
import com.dalvebex.main.MainActivity
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration
import stubs.StationServer

/**
 * Runs the app as a phone would: the stand-in server answers for the station before the real App
 * starts, and the test plays the host's part: it builds and binds AudioService, starts it with the
 * intent MainActivity sends, and idles the main looper while the background threads work.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var service: ServiceController<AudioService>
    lateinit var activity: ActivityController<MainActivity>
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** While true, the phone's MP3 decoder fails on each frame it is given. */
    var decoderBroken = false

    companion object {
        val server: StationServer by lazy {
            StationServer.start().also {
                System.setProperty("dalvebex.api.url", it.baseUrl())
                System.setProperty("dalvebex.www.url", it.baseUrl())
            }
        }

        /** Before the App of the first test starts, so that its API points at the stand-in. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server
        }
    }

    private val requestsBefore = server.requests().size

    /** The requests the stand-in answered during this test (it serves every test of the run). */
    fun requests(): List<String> = server.requests().drop(requestsBefore)

    /**
     * The phone gets an MP3 decoder (Robolectric's stand-in codec: each frame gives 1152 stereo
     * samples of silence), as a device has one; without it the player would find nothing to play
     * with. Every test gets it: the player keeps what it found for the rest of the run.
     */
    @Before
    fun addMp3Decoder() {
        val mp3 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MimeTypes.AUDIO_MPEG) }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(mp3).build()).build())
        ShadowMediaCodec.addDecoder("mp3.decoder",
            ShadowMediaCodec.CodecConfig(8192, 8192) { _, output ->
                check(!decoderBroken) { "decoder broke" }
                output.put(ByteArray(1152 * 4))
            })
    }

    /** Starts MainActivity with the service bound and started, and waits for the main screen. */
    fun start(): MainActivity {
        service = Robolectric.buildService(AudioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).create()
        // as the system does with the activity's startService: create, then at once the start command
        service.get().onCreate()
        service.get().onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        activity.start().postCreate(null).resume().visible()
        idleUntil { screen().isNotEmpty() }
        return activity.get()
    }

    /** The player's status and the alias of its station. */
    fun now() = service.get().playerStateLive.value!!.let { it.status to it.data?.StationAlias }

    /** Idles the main looper until the condition holds, letting the background threads run. */
    fun idleUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // the clock moves on with real time, so that the player's own thread does its work
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under the view (by default the whole window). */
    fun screen(view: View = activity.get().window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun stopApp() {
        if (::activity.isInitialized) activity.pause().stop().destroy()
        if (::service.isInitialized) service.destroy()
        stopKoin()
    }
}

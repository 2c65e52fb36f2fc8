/*
 * Plays a chosen webcam's HLS stream in an ExoPlayer view, with a horizontal list of webcams to
 * switch between. onCreateView reads the webcam and list from the arguments bundle, builds the
 * player, starts the stream and fills the list; tapping a list item stores that webcam back in the
 * bundle and calls startWebcam again on the same player. A counter of stream starts, shared by
 * handleAd and a delayed Runnable on the handler, is reset to zero once a configured number of
 * seconds passes, unless a configured number of starts comes first and cancels that timer. Player
 * state events drive the loading indicator, and errors are shown as toasts.
 */
package com.dalvebex.webcams

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.config.IRemoteConfig
import com.dalvebex.databinding.ControllerWebcamStreamBinding
import com.dalvebex.playlist.PlayerDelegate
import com.dalvebex.toast
import de.dalvebex.data.Webcam
import org.koin.core.KoinComponent
import org.koin.core.inject

class ControllerWebcamStream(args: Bundle) : BaseController(args), KoinComponent {
    private val LOG_TAG: String = "WebcamStream"
    private lateinit var binding: ControllerWebcamStreamBinding

    private lateinit var webcams: List<Webcam>
    private lateinit var webcam: Webcam
    /**
     * Counts stream starts made through startWebcam, including the first one from onCreateView;
     * adRunnable sets it back to zero.
     */
    private var webcamChooseCounter = 0
    private val config: IRemoteConfig by inject()
    private val radio: PlayerDelegate by inject()

    private var player: SimpleExoPlayer? = null

    private val handler = Handler()
    // Resets the stream counter once the configured delay has passed
    private val adRunnable = Runnable {
        webcamChooseCounter = 0
    }

    /**
     * Packs both values into the bundle the primary constructor receives; the list is copied into
     * an ArrayList so that it can be stored with putSerializable.
     */
    constructor(webcam: Webcam, webcamsList: List<Webcam>) : this(Bundle().apply {
        putSerializable(ARGS_WEBCAM, webcam)
        putSerializable(ARGS_WEBCAMS_LIST, ArrayList(webcamsList))
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_webcam_stream, container, false)

        webcam = args.getSerializable(ARGS_WEBCAM) as Webcam
        webcams = args.getSerializable(ARGS_WEBCAMS_LIST) as List<Webcam>

        // createPlayer must run first, because startWebcam dereferences player with !! and would
        // throw on null.
        createPlayer()
        startWebcam(webcam)
        setupList(webcams)

        // The configured value is in seconds, so 30 gives a 30000 ms delay before adRunnable
        // clears the counter.
        handler.postDelayed(adRunnable, config.getRtaWebcamShowAfterXSeconds() * 1000)

        return binding.root
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        player?.release()
        player = null

        // Passing null removes every pending callback, so adRunnable cannot run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
    }

    private fun createPlayer() {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        // Adaptive track selection lets the player switch between the HLS variants as bandwidth
        // changes.
        player = SimpleExoPlayer.Builder(activity!!, DefaultRenderersFactory(activity!!))
                .setTrackSelector(DefaultTrackSelector(activity!!, videoTrackSelectionFactory))
                .setLoadControl(DefaultLoadControl())
                .build()
    }

    private fun setupList(webcams: List<Webcam>) {
        // On a tap the chosen webcam replaces ARGS_WEBCAM in args, so a later onCreateView starts
        // that webcam instead of the one first passed in.
        val adapter = AdapterWebcams(webcams) { webcam ->
            args.putSerializable(ARGS_WEBCAM, webcam)
            startWebcam(webcam)
        }
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
    }

    private fun startWebcam(webcam: Webcam) {
        // Counting happens before the stream is prepared, so each call advances the counter
        // whether or not the stream later plays.
        handleAd()
        binding.videoView.player = player
        player!!.playWhenReady = true
        player!!.addListener(playerEventListener)
        // The second argument starts the new source at its default position instead of the old
        // stream's position.
        player!!.prepare(getMediaSourceForWebcam(webcam.VideoPath), true, false)
    }

    private fun handleAd() {
        // With a configured value of 3, the first and second starts give remainders 1 and 2 and
        // the third gives 0, so the third start cancels the pending reset and the counter keeps
        // growing from there.
        webcamChooseCounter++
        val shouldShowAd = (webcamChooseCounter % config.getRtaWebcamShowAfterXStreams().toInt()) == 0

        if (shouldShowAd) {
            // stop timer
            handler.removeCallbacksAndMessages(null)
        }
    }

    private val playerEventListener = object : Player.EventListener {
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            Log.d(LOG_TAG, "onTimelineChanged($timeline, $manifest, $reason)")
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            Log.d(LOG_TAG, "onTracksChanged($trackGroups, $trackSelections)")
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            Log.d(LOG_TAG, "onLoadingChanged($isLoading)")
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.d(LOG_TAG, "onPlayerStateChanged($playWhenReady, $playbackState)")
            // Only STATE_BUFFERING shows the loading view; idle, ready and ended all hide it.
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    binding.loading.visibility = View.VISIBLE
                }
                else -> {
                    binding.loading.visibility = View.GONE
                }
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            Log.d(LOG_TAG, "onRepeatModeChanged($repeatMode)")
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            Log.d(LOG_TAG, "onShuffleModeEnabledChanged($shuffleModeEnabled)")
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Falls back to localizedMessage when the cause (the source exception for a source error) has no message.
            activity?.toast("${error.message}/${error.cause?.message?: error.cause?.localizedMessage}")
            Log.d(LOG_TAG, "onPlayerError(${error.message}/${error.cause?.message?: error.cause?.localizedMessage})")
        }

        override fun onPositionDiscontinuity(reason: Int) {
            Log.d(LOG_TAG, "onPositionDiscontinuity($reason)")
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            Log.d(LOG_TAG, "onPlaybackParametersChanged($playbackParameters)")
        }

        override fun onSeekProcessed() {
            Log.d(LOG_TAG, "onSeekProcessed")
        }
    }

    private fun getMediaSourceForWebcam(url: String): MediaSource {
        val uri = Uri.parse(url)

        // FLAG_ALLOW_NON_IDR_KEYFRAMES lets the TS reader treat non-IDR keyframes as points where
        // decoding can start; false keeps CEA-608 captions off unless the playlist declares them.
        val hlsExtractorFactory = DefaultHlsExtractorFactory(
                DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false)
        // The user agent sent with requests is built by Util.getUserAgent from the app name with a
        // -1 suffix.
        val userAgent = Util.getUserAgent(activity!!, "${activity?.getString(R.string.app_name)}-1")
        val dataSourceFactory = DefaultDataSourceFactory(activity!!, userAgent, null)
        return HlsMediaSource.Factory(dataSourceFactory)
                .setExtractorFactory(hlsExtractorFactory)
                .createMediaSource(uri)
    }

    companion object {
        private const val ARGS_WEBCAM = "ARGS_WEBCAM"
        private const val ARGS_WEBCAMS_LIST = "ARGS_WEBCAMS_LIST"
    }
}

/*
 * Shows a compact player bar that follows the playback state streamed by the injected
 * PlayerDelegate. onCreateView inflates the layout, styles the texts, disables the play button and
 * subscribes to playerState on the main thread. handleStationResource routes each emitted state to
 * one on* method, which sets which views show, the button icon and which delegate call the button
 * makes. Tapping the bar pushes ControllerStations with a vertical transition after any state
 * except loading or a loading error. The reload button asks the delegate to reload, and the Glide
 * logo request is cleared when the view is destroyed.
 */
package com.dalvebex.detailed_player_small

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalvebex.R
import com.dalvebex.audio.PlayerControls
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerSmallPlayerBinding
import com.dalvebex.playlist.ControllerStations
import com.dalvebex.playlist.PlayerDelegate
import com.dalvebex.toast
import com.dalvebex.utils.useSourceSans
import com.dalvebex.utils.useSourceSansBold

import de.dalvebex.data.RadioStation

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

class ControllerSmallPlayer(args: Bundle) : BaseController(args), KoinComponent {
    /**
     * Lets the controller be created with no arguments by passing an empty Bundle.
     */
    constructor() : this(Bundle.EMPTY)

    /**
     * Koin resolves this lazily on first access; the same delegate supplies the state stream and
     * takes every button action.
     */
    private val playerControls: PlayerDelegate by inject()
    /**
     * Assigned in onCreateView; any access before that throws, and onDestroyView still reads it
     * after super returns.
     */
    private lateinit var binding: ControllerSmallPlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The root is not attached here because it is returned to the caller.
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_small_player, container, false)
        initFonts()
        initPlayerButtons()
        initReloadButton()
        // Subscribing last means the first state handled finds the binding, fonts and disabled
        // button already in place.
        subscribeToPlayerState()
        return binding.root
    }

    private fun initFonts(){
        binding.smallPlayerTrackName.useSourceSans()
        binding.smallPlayerStationName.useSourceSansBold()
    }

    private fun initReloadButton(){
        binding.refresh.setOnClickListener {
            playerControls.reload()
        }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // With no activity attached, nothing is cleared.
        activity?.run {
            // Uses the application context, matching the load in setStationInfo.
            Glide.with(applicationContext)
                    .clear(binding.imageStation)
        }
    }

    /**
     * Sets the listener again each time it is called, so the bar becomes tappable again after
     * onErrorLoading cleared it.
     */
    private fun initDetailedPlayer(){
        binding.containerRoot.setOnClickListener {
            callback?.pushController(ControllerStations(), VerticalChangeHandler())
        }
    }

    private fun subscribeToPlayerState() {
        // Handlers touch views, so results are moved to the main thread. An error in the stream
        // itself goes to showError and ends this subscription, which is handed to addCreateSub.
        playerControls.playerState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({this.handleStationResource(it)}){ showError(it) }
                .let { addCreateSub(it) }
    }

    private fun initPlayerButtons() {
        // Stays disabled until a state carrying a station enables it through resetPlay or
        // onBuffering.
        binding.smallPlayerPlay.isEnabled = false
    }

    private fun handleStationResource(stationRes: PlayerControls.PlayerState<RadioStation>) {
        // For READY, IDLE, BUFFERING, PLAYING and PAUSED a null data is ignored, so the view keeps
        // whatever the previous state drew.
        when (stationRes.status) {
            PlayerControls.PlayerStatus.INIT, PlayerControls.PlayerStatus.LOADING -> onLoading()
            PlayerControls.PlayerStatus.READY -> {
                // The play icon is drawn and then play() is called at once, so a ready station
                // starts without a tap.
                stationRes.data?.run{
                    onReady(this)
                    playerControls.play()
                }
            }
            PlayerControls.PlayerStatus.IDLE -> {
                stationRes.data?.run { onIdle(this) }
            }
            PlayerControls.PlayerStatus.BUFFERING -> {
                stationRes.data?.run { onBuffering(this) }
            }
            PlayerControls.PlayerStatus.ERROR_PLAYING -> onErrorPlaying(stationRes)
            PlayerControls.PlayerStatus.ERROR_LOADING -> onErrorLoading(stationRes)
            PlayerControls.PlayerStatus.PLAYING -> stationRes.data?.run { onPlaying(this) }
            PlayerControls.PlayerStatus.PAUSED -> stationRes.data?.run { onPaused(this) }
        }
    }

    /**
     * Only visibilities change; the button listener and bar click from the previous state remain.
     */
    private fun onLoading() {
        binding.playerGroup.visibility = View.GONE
        binding.smallPlayerTrackName.visibility = View.GONE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Shows a spinner with the pause icon, and a tap pauses. Unlike the other handlers it sets no
     * visibilities.
     */
    private fun onBuffering(station: RadioStation) {
        initDetailedPlayer()
        binding.smallPlayerPlay.isEnabled = true
        binding.smallPlayerPlay.setLoading(true)
        binding.smallPlayerPlay.setIcon(R.drawable.ic_pause_btn)
        setStationInfo(station)
        binding.smallPlayerPlay.setOnClickListener { playerControls.pause() }
    }

    /**
     * Clearing the bar click blocks opening the station list, leaving the visible refresh button
     * as the way to retry.
     */
    private fun onErrorLoading(stationRes: PlayerControls.PlayerState<RadioStation>) {
        resetPlay()
        stationRes.throwable?.run { showError(this) }
        binding.containerRoot.setOnClickListener(null)
        binding.playerGroup.visibility = View.GONE
        binding.smallPlayerTrackName.visibility = View.GONE
        binding.refresh.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    private fun onReady(station: RadioStation) {
        initDetailedPlayer()
        binding.playerGroup.visibility = View.VISIBLE
        binding.smallPlayerTrackName.visibility = View.VISIBLE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.GONE
        resetPlay()
        setStationInfo(station)
        binding.smallPlayerPlay.setIcon(R.drawable.ic_play_btn)
        binding.smallPlayerPlay.setOnClickListener { playerControls.play() }
    }

    private fun onIdle(station: RadioStation) {
        initDetailedPlayer()
        binding.playerGroup.visibility = View.VISIBLE
        binding.smallPlayerTrackName.visibility = View.VISIBLE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.GONE
        resetPlay()
        setStationInfo(station)
        binding.smallPlayerPlay.setIcon(R.drawable.ic_play_btn)
        binding.smallPlayerPlay.setOnClickListener { playerControls.play() }
    }

    /**
     * Leaves the track name and station info as the previous state set them.
     */
    private fun onErrorPlaying(stationRes: PlayerControls.PlayerState<RadioStation>) {
        initDetailedPlayer()
        binding.playerGroup.visibility = View.VISIBLE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.GONE
        resetPlay()
        stationRes.throwable?.run { showError(this) }
        binding.smallPlayerPlay.setIcon(R.drawable.ic_play_btn)
        binding.smallPlayerPlay.setOnClickListener { playerControls.play() }
    }

    private fun onPlaying(station: RadioStation) {
        initDetailedPlayer()
        binding.playerGroup.visibility = View.VISIBLE
        binding.smallPlayerTrackName.visibility = View.VISIBLE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.GONE
        resetPlay()
        setStationInfo(station)
        binding.smallPlayerPlay.setIcon(R.drawable.ic_pause_btn)
        binding.smallPlayerPlay.setOnClickListener { playerControls.pause() }
    }

    private fun onPaused(station: RadioStation) {
        initDetailedPlayer()
        binding.playerGroup.visibility = View.VISIBLE
        binding.smallPlayerTrackName.visibility = View.VISIBLE
        binding.refresh.visibility = View.GONE
        binding.loading.visibility = View.GONE
        resetPlay()
        setStationInfo(station)
        binding.smallPlayerPlay.setIcon(R.drawable.ic_play_btn)
        // A paused stream resumes through continuePlaying, while the ready, idle and error states
        // call play.
        binding.smallPlayerPlay.setOnClickListener { playerControls.continuePlaying() }
    }

    /**
     * Each non-buffering handler that has a station calls this, so the spinner shows only during
     * BUFFERING.
     */
    private fun resetPlay() {
        binding.smallPlayerPlay.isEnabled = true
        binding.smallPlayerPlay.setLoading(false)
    }

    private fun setStationInfo(station: RadioStation) {
        binding.smallPlayerStationName.text = station.StationName
        // The handlers show the track name before calling this, and this may hide it again. A null
        // song or a blank title, such as "  ", hides it; otherwise the title is shown.
        if(station.song?.songtitle.isNullOrBlank()){
            binding.smallPlayerTrackName.visibility = View.GONE
        }else{
            binding.smallPlayerTrackName.text = station.song?.songtitle
            binding.smallPlayerTrackName.visibility = View.VISIBLE
        }
        // Loads into the view with the application context, so the request is not tied to this
        // controller's lifecycle and is cleared in onDestroyView.
        activity?.run {
            Glide.with(applicationContext)
                    .load(station.StationLogo)
                    .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.imageStation)
        }
    }

    private fun showError(t: Throwable){
        // Falls back from message to localizedMessage, then to a fixed text; nothing shows without
        // an activity.
        activity?.toast(t.message ?: t.localizedMessage ?: "undefined error")
    }

}

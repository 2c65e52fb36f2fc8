/*
 * Wraps a connected PlayerControls so callers can drive playback and read stations, and every
 * command throws IllegalStateException while no controls are held. onConnected stores the controls
 * and forwards each playerStateLive emission into playerState, which keeps the latest state for
 * new subscribers. onDisconnected stops that forwarding and drops the controls, so commands fail
 * until the next onConnected.
 */
package com.dalvebex.playlist

import com.dalvebex.audio.PlayerControls
import de.dalvebex.data.RadioStation
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

class PlayerDelegate {
    private var playerControls: PlayerControls? = null
    /**
     * Each connection pushes into this same processor, so subscribers keep receiving states across
     * reconnects without resubscribing.
     */
    var playerState: BehaviorProcessor<PlayerControls.PlayerState<RadioStation>> = BehaviorProcessor.create()
    var playerStateSub: Disposable? = null

    fun onConnected(playerControls: PlayerControls) {
        this.playerControls = playerControls
        // Disposes a subscription left from an earlier connection, so two sources never feed
        // playerState at once when onConnected is called twice.
        playerStateSub?.dispose()
        playerStateSub = playerControls.playerStateLive.subscribe { playerState.onNext(it) }
    }

    fun onDisconnected() {
        // The processor is not completed here, so its last state stays cached and is replayed to
        // anyone subscribing later.
        playerStateSub?.dispose()
        this.playerControls = null
    }

    fun getCurrentStation(): RadioStation {
        if (playerControls == null) throw IllegalStateException("Tried get current station when audio service is not connected")
        return playerControls!!.currentStation
    }

    /**
     * The exception is thrown when the safe call gives null, as it does whenever no controls are
     * connected.
     */
    fun play() =
            playerControls?.play() ?: throw IllegalStateException("Tried to start playing when audio service is not connected")

    fun playStation(station: RadioStation) =
            playerControls?.playStation(station) ?: throw IllegalStateException("Tried to start playing when audio service is not connected")

    fun getStations(): List<RadioStation> {
        if (playerControls == null) throw IllegalStateException("Tried get stations when audio service is not connected")
        return playerControls!!.stations
    }

    fun pause() =
            playerControls?.pause() ?: throw IllegalStateException("Tried to pause when audio service is not connected")

    fun continuePlaying() =
            playerControls?.continuePlaying() ?: throw IllegalStateException("Tried to continue playing when audio service is not connected")

    fun next() =
            playerControls?.next() ?: throw IllegalStateException("Tried to play next when audio service is not connected")

    fun previous() =
            playerControls?.previous() ?: throw IllegalStateException("Tried to play next when audio service is not connected")

    fun reload() =
            playerControls?.reload() ?: throw IllegalStateException("Tried to reload when audio service is not connected")

    fun isPlaying(): Boolean = playerControls?.isPlaying()
            ?: throw IllegalStateException("Tried to reload when audio service is not connected")
}

/*
 * Defines the controls of a station player and how it reports state: playerStateLive is a
 * BehaviorProcessor, so each new subscriber first receives the latest PlayerState and then every
 * later one.
 */
package com.dalvebex.audio

import de.dalvebex.data.RadioStation
import io.reactivex.processors.BehaviorProcessor

interface PlayerControls {

    val playerStateLive: BehaviorProcessor<PlayerState<RadioStation>>
    val stations: List<RadioStation>
    val currentStation: RadioStation

    fun play()

    fun continuePlaying()
    fun reload()

    fun pause()

    fun isPlaying(): Boolean

    fun next()

    fun previous()

    fun playStation(station: RadioStation)

    /**
     * Bundles a status with optional station data and an error, and as a data class two states
     * with equal fields compare equal.
     */
    data class PlayerState<T>(
        val status: PlayerStatus,
        val data: T?,
        var throwable: Throwable? = null
    ) {

        companion object {

            fun <T> playing(data: T?) = PlayerState(PlayerStatus.PLAYING, data)
            fun <T> paused(data: T?) = PlayerState(PlayerStatus.PAUSED, data)

            /**
             * Error states carry the throwable and always set data to null, so the station cannot
             * be read from them.
             */
            fun <T> errorPlaying(throwable: Throwable) =
                PlayerState<T>(PlayerStatus.ERROR_PLAYING, null, throwable)

            fun <T> errorLoading(throwable: Throwable) =
                PlayerState<T>(PlayerStatus.ERROR_LOADING, null, throwable)

            fun <T> loading() = PlayerState<T>(PlayerStatus.LOADING, null)

            /**
             * Unlike loading, these factories take optional data, so the state can keep its
             * station.
             */
            fun <T> buffering(data: T? = null) =
                PlayerState(status = PlayerStatus.BUFFERING, data = data)

            fun <T> ready(data: T? = null) = PlayerState(status = PlayerStatus.READY, data = data)
            fun <T> init(data: T? = null) = PlayerState(status = PlayerStatus.INIT, data = data)
            fun <T> idle(data: T? = null) = PlayerState(status = PlayerStatus.IDLE, data = data)
        }
    }


    // Player States
    enum class PlayerStatus {
        INIT,
        IDLE,
        READY,
        PLAYING,
        PAUSED,
        ERROR_PLAYING,
        ERROR_LOADING,
        LOADING,
        BUFFERING

    }


}

/*
 * Checks that PlayerDelegate throws IllegalStateException for every command while no
 * PlayerControls is connected, and accepts all of them once onConnected has supplied one. The
 * connection is a java.lang.reflect.Proxy that answers by method name. After onDisconnected, every
 * command must throw again.
 */
package com.dalvebex

import com.dalvebex.audio.PlayerControls
import com.dalvebex.playlist.PlayerDelegate
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class PlayerDelegateTest {

    @Test
    fun refusesEveryCommandWhileNoServiceIsConnected() {
        val station = dataStations()[0]
        val delegate = PlayerDelegate()
        val commands = listOf({ delegate.play() }, { delegate.playStation(station) }, { delegate.pause() },
            { delegate.continuePlaying() }, { delegate.next() }, { delegate.previous() }, { delegate.reload() },
            { delegate.isPlaying() }, { delegate.getStations() }, { delegate.getCurrentStation() })
        // A local function, so the same check runs before connecting and after disconnecting.
        fun refusesAll() = commands.forEach { assertThrows(IllegalStateException::class.java) { it() } }
        refusesAll()

        // getPlayerStateLive gets an empty BehaviorProcessor, isPlaying gets true and getStations
        // gets a one-station list. Every other method gets the station, and the proxy ignores that
        // return for void methods.
        val controls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerControls::class.java)) { _, m, _ ->
            when (m.name) {
                "getPlayerStateLive" -> BehaviorProcessor.create<Any>()
                "isPlaying" -> true
                "getStations" -> listOf(station)
                else -> station
            }
        } as PlayerControls
        delegate.onConnected(controls)
        // With controls connected, none of the commands may throw.
        commands.forEach { it() }
        delegate.onDisconnected()
        refusesAll()
    }
}

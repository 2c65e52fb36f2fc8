/*
 * Contract for loading stations once and streaming songs for one metasource.
 */
package com.dalvebex.domain

import de.dalvebex.data.RadioStation
import de.dalvebex.data.Song
import io.reactivex.Flowable
import io.reactivex.Single

interface IRadioUseCase {

    fun getStationsInfo(): Single<List<RadioStation>>

    fun observeSongName(metasource: String): Flowable<Song>

    companion object {

        // Poll period in milliseconds, i.e. 20 seconds.
        val SONG_POLL_INTERVAL = 20000L
    }
}

/*
 * Pairs a presenter that loads stations and streams song metadata with a service that receives the
 * station list wrapped in a Resource.
 */
package com.dalvebex.audio

import com.dalvebex.Resource
import de.dalvebex.data.RadioStation
import de.dalvebex.data.Song
import io.reactivex.Flowable

interface AudioContract {
    interface Service {
        fun setStations(stations: Resource<List<RadioStation>>)
    }

    interface Presenter {
        fun clear()
        fun loadStations()
        fun observeSong(metasource: String): Flowable<Song>
    }
}

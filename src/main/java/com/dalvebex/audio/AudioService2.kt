/*
 * Declares an Android Service that also takes the contract's service role of receiving station
 * lists from the presenter.
 */
package com.dalvebex.audio

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.dalvebex.Resource
import de.dalvebex.data.RadioStation

class AudioService2 : Service(), AudioContract.Service {
    override fun setStations(stations: Resource<List<RadioStation>>) {
        TODO("not implemented")
    }

    override fun onBind(intent: Intent?): IBinder = TODO("not implemented")
}

/*
 * Declares a Retrofit GET that delivers the station list once as an RxJava Single.
 */
package de.dalvebex.data

import io.reactivex.Single
import retrofit2.http.GET

interface RadioApi {
        @GET("/api/apps.content/streamlist.php?1564058525")
        fun listStations(): Single<List<RadioStationLittle>>
    }

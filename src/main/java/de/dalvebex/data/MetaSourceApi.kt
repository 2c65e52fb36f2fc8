/*
 * Gets a Song from a caller-supplied URL; the Response wrapper exposes status and headers.
 */
package de.dalvebex.data

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface MetaSourceApi {

    @GET
    fun getSong(
        @Url url: String
    ): Single<Response<Song>>

}

/*
 * Declares Retrofit GET endpoints; each sends the key as the api_key query parameter and delivers
 * either one parsed response or an error through a Single.
 */
package de.dalvebex.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BetterRadioApi {

    @GET("/api/get.app.playlist.php")
    fun listPlaylist(
        @Query("api_key") apiKey: String
    ): Single<PlaylistResponse>

    @GET("/api/get.app.news.php")
    fun listNews(
        @Query("api_key") apiKey: String
    ): Single<NewsResponse>

    /**
     * Besides the key, this call also sends a timestamp query value, so the request URL changes
     * with each value.
     */
    @GET("/api/get.app.webcams.php")
    fun listWebcams(
        @Query("api_key") apiKey: String,
        @Query("timestamp") timeStamp: Long
    ): Single<WebcamResponse>

    @GET("/api/get.app.events.php")
    fun listEvents(
        @Query("api_key") apiKey: String
    ): Single<EventsResponse>

    @GET("/api/get.app.stations.php")
    fun listStations(
        @Query("api_key") apiKey: String
    ): Single<RadioStationsResponse>

    @GET("/api/get.app.podcasts.php")
    fun listPodcasts(
        @Query("api_key") apiKey: String
    ): Single<PodcastsResponse>
}

/*
 * Joins two station sources into one list and streams the current song by polling. getStationsInfo
 * fills in each detailed station's metasource from the short list, matching by stream path.
 * observeSongName polls metaSourceApi on a fixed period and skips failed polls.
 */
package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.MetaSourceApi
import de.dalvebex.data.RadioApi
import de.dalvebex.data.RadioStation
import de.dalvebex.data.RadioStationLittle
import de.dalvebex.data.RadioStationsResponse
import de.dalvebex.data.Song
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RadioUseCase(
        val betterApi: BetterRadioApi,
        val api: RadioApi,
        val metaSourceApi: MetaSourceApi
) : IRadioUseCase {

    override fun getStationsInfo(): Single<List<RadioStation>> {
        return betterApi.listStations(BuildConfig.API_KEY)
                .zipWith(
                        api.listStations(),
                        BiFunction<RadioStationsResponse, List<RadioStationLittle>, List<RadioStation>> { better, little ->
                            better.RadioAppStations.forEach { station ->
                                station.metasource = little.find {
                                    // Both requests must succeed. The first short entry whose
                                    // stream equals any of the station's StreamPaths supplies the
                                    // metasource, otherwise it is an empty string; for example,
                                    // paths [a, b] checked against [c, b] pick b's metasource.
                                    it.stream in station.AppStreams.map { stream -> stream.StreamPath }
                                }?.metasource ?: ""
                            }
                            better.RadioAppStations
                        }
                )
    }

    override fun observeSongName(metasource: String): Flowable<Song> {
        return Flowable.interval(0, IRadioUseCase.SONG_POLL_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMapMaybe {
                    metaSourceApi.getSong(metasource)
                            .flatMapMaybe {
                                // A failed status, a thrown error or a null success body all give
                                // empty, so one bad poll skips a tick instead of ending the
                                // stream.
                                if (it.isSuccessful) Maybe.just(it.body()!!) else Maybe.empty()
                            }
                            .onErrorResumeNext(Function<Throwable, Maybe<Song>> { Maybe.empty() })
                }
    }
}

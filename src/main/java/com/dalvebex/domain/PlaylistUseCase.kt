/*
 * Fetches the playlist response with the build's API key and unwraps its Playlist field into the
 * list callers receive.
 */
package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Playlist
import io.reactivex.Single

class PlaylistUseCase(
        val api: BetterRadioApi
) : IPlaylistUseCase {

    override fun getPlaylist(): Single<List<Playlist>> {
        return api.listPlaylist(BuildConfig.API_KEY)
                .map { it.Playlist }
    }
}

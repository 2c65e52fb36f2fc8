/*
 * Contract for loading the playlist entries once as a Single.
 */
package com.dalvebex.domain

import de.dalvebex.data.Playlist
import io.reactivex.Single

interface IPlaylistUseCase {

    fun getPlaylist(): Single<List<Playlist>>
}

/*
 * Backs a pager with one page per station, each hosted in its own Conductor router. A page's root
 * is a ControllerPlaylist given that station and only the playlist entries whose StationAlias
 * matches it.
 */
package com.dalvebex.playlist

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import de.dalvebex.data.Playlist
import de.dalvebex.data.RadioStation

internal class AdapterStations(
    host: Controller,
    val stations: List<RadioStation>,
    val playlist: List<Playlist>
) : RouterPagerAdapter(host) {
    override fun configureRouter(router: Router, position: Int) {
        // A router that already has a root, for example one restored by Conductor, keeps its
        // existing controller, and the list is not filtered again.
        if (!router.hasRootController()) {
            val station = stations[position]
            val playlist = playlist.filter {
                it.StationAlias == station.StationAlias
            }

            if (!router.hasRootController()) {
                router.setRoot(RouterTransaction.with(ControllerPlaylist(station, playlist)))
            }
        }
    }

    override fun getCount() = stations.size
}

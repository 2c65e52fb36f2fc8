/*
 * Loads podcasts through VmPodcasts from Koin, expecting a loading state and then a success with
 * two titles. It then lays them out with AdapterPodcasts to check the shown titles. It also checks
 * that tapping a row passes that row's podcast to the callback.
 */
package com.dalvebex

import com.dalvebex.podcasts.AdapterPodcasts
import com.dalvebex.podcasts.VmPodcasts
import de.dalvebex.data.Podcast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.KoinComponent
import org.koin.core.get

class PodcastsTest : AppTest(), KoinComponent {

    @Test
    fun podcastsLoadFromTheStationAndATapPassesThePodcast() {
        val vm = get<VmPodcasts>()
        // Subscribing before the request records every state it emits, the loading one included.
        val states = vm.podcasts.test()
        vm.requestPodcasts()
        idleUntil { states.valueCount() == 2 }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), states.values().map { it.status })
        val podcasts = states.values()[1].data!!
        val titles = listOf("Morgenshow zum Nachhören", "Inselgeflüster")
        assertEquals(titles, podcasts.map { it.PodcastTitle })

        var tapped: Podcast? = null
        val rows = rows(AdapterPodcasts(podcasts) { tapped = it })
        // Each row shows its title and no other text.
        assertEquals(titles, rows.flatMap { screen(it.itemView) })
        rows[1].itemView.performClick()
        assertEquals(podcasts[1], tapped)
    }
}

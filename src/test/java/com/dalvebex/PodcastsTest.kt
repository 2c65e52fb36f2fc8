package com.dalvebex

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.podcasts.AdapterPodcasts
import com.dalvebex.podcasts.VmPodcasts
import de.dalvebex.data.Podcast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Robolectric

class PodcastsTest : AppTest(), KoinComponent {

    @Test
    fun podcastsLoadFromTheStationAndATapPassesThePodcast() {
        val vm = get<VmPodcasts>()
        val states = vm.podcasts.test()
        vm.requestPodcasts()
        idleUntil { states.valueCount() == 2 }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), states.values().map { it.status })
        val podcasts = states.values()[1].data!!
        val titles = listOf("Morgenshow zum Nachhören", "Inselgeflüster")
        assertEquals(titles, podcasts.map { it.PodcastTitle })

        var tapped: Podcast? = null
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(screen)
        list.layoutManager = LinearLayoutManager(screen)
        list.adapter = AdapterPodcasts(podcasts) { tapped = it }
        screen.setContentView(list)
        idleUntil { list.childCount == 2 }
        assertEquals(titles, screen(list))
        list.getChildAt(1).performClick()
        assertEquals(podcasts[1], tapped)
    }
}

/*
 * Checks the binding rules of the events and webcams adapters on real rows laid out by rows(),
 * which other test files use as well. rows gives an adapter a themed RecyclerView of fixed size,
 * so each row is bound and can be read or clicked. Koin is stopped after each test.
 */
package com.dalvebex

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.events.AdapterEvents
import com.dalvebex.webcams.AdapterWebcams
import de.dalvebex.data.Event
import de.dalvebex.data.Webcam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Lays the adapter's rows out in a RecyclerView in the app's theme, as a screen does, and returns them. */
fun <VH : RecyclerView.ViewHolder> rows(adapter: RecyclerView.Adapter<VH>): List<VH> {
    val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = adapter
    // A fixed 1000 x 5000 px size lets the linear layout create a holder for every position in
    // these short lists. Rows taller than 5000 px in total would leave later positions without a
    // holder, and the cast below would fail on null.
    list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1000, 5000)
    // findViewHolderForAdapterPosition returns the base ViewHolder type, hence the unchecked cast
    // to VH.
    @Suppress("UNCHECKED_CAST")
    return (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it) as VH }
}

@RunWith(RobolectricTestRunner::class)
class ListRulesTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun onlyAPriceOfTheEuroSignAloneIsFreeAndTitlesLoseTheirHtml() {
        // One price is the euro sign alone padded with spaces; the other is 5 €. The title carries
        // HTML tags.
        val events = listOf(" € ", "5 €").map {
            Event("Inhalt", "1", "<b>Sommerfest</b> am <i>Strand</i>", "Palma", it, "04.07.", "Fr", "20 Uhr")
        }
        val shown = rows(AdapterEvents(events) {}).map { holder ->
            holder.binding.title.text.toString() to holder.binding.priceDayTime.text.toString()
        }
        // The padded euro sign alone reads Kostenlos, while any other price is shown as given.
        // priceDayTime joins day, time and price with newlines, and the title loses its tags.
        assertEquals(listOf("Sommerfest am Strand" to "Fr\n20 Uhr\nKostenlos",
            "Sommerfest am Strand" to "Fr\n20 Uhr\n5 €"), shown)
    }

    @Test
    fun onlyLiveWebcamsOpenAndOnlyNoShowsTheOfflineBadge() {
        // Status values NO, no, empty and YES. The title and the last field carry the status too.
        val webcams = listOf("NO", "no", "", "YES").map { Webcam(it, "", "Cam $it", "", it) }
        val clicked = mutableListOf<Webcam>()
        val results = rows(AdapterWebcams(webcams) { clicked.add(it) }).map { holder ->
            ShadowToast.reset()
            holder.binding.rootContainer.performClick()
            Triple(holder.binding.imageOffline.visibility == View.VISIBLE, ShadowToast.getTextOfLatestToast(),
                clicked.size)
        }
        val offline = "Camera is offline"
        // Only the exact NO shows the offline badge. Yet every camera other than YES, including
        // lowercase no and empty, answers a click with the offline toast and no callback.
        assertEquals(listOf(Triple(true, offline, 0), Triple(false, offline, 0), Triple(false, offline, 0),
            Triple(false, null, 1)), results)
        assertEquals(webcams[3], clicked.single())
    }
}

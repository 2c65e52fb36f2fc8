/*
 * Navigates MainActivity as a user would and checks what each pushed screen shows: news, webcams
 * and their streams, events, weather, airports and a stub. top() reads the activity's private
 * Conductor router by reflection to tell which controller is on top. assertShows, tap and back
 * wait through idleUntil before checking or acting. requested() looks only at request paths
 * recorded after a given index, so a test can tell a new stream request from earlier ones.
 */
package com.dalvebex

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.dalvebex.airports.ControllerAirports
import com.dalvebex.base.ControllerCallback
import com.dalvebex.events.ControllerEvents
import com.dalvebex.main.ControllerMain
import com.dalvebex.main.MainActivity
import com.dalvebex.news.ControllerArticle
import com.dalvebex.news.ControllerArticlesList
import com.dalvebex.news.ControllerCategories
import com.dalvebex.stub.ControllerStub
import com.dalvebex.weather.ControllerWeather
import com.dalvebex.webcams.ControllerWebcamStream
import com.dalvebex.webcams.ControllerWebcams
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The screens the main screen, its menu and the app push, as a user reaches them. */
class ScreensTest : AppTest() {

    /** The controller on top of the activity's router. */
    private fun top(): Controller = MainActivity::class.java.getDeclaredField("router")
        .apply { isAccessible = true }.let { it.get(activity.get()) as Router }.backstack.last().controller()

    /**
     * Searching the decor view finds texts in the whole window, drawer and pushed screens
     * included.
     */
    private fun window(): View = activity.get().window.decorView

    /** Waits until the screen (or the view) shows these texts (if asked, exactly these in order). */
    private fun assertShows(texts: List<String>, exactly: Boolean = false, view: () -> View = ::window) {
        // With exactly set, the full list of texts on screen must match in order; otherwise
        // containing them is enough.
        val ok = { screen(view()).let { if (exactly) it == texts else it.containsAll(texts) } }
        // A timeout from idleUntil is swallowed so the assertion below reports what the screen
        // actually showed.
        runCatching { idleUntil(condition = ok) }
        assertTrue("expected $texts on ${screen(view())}", ok())
    }

    /** Waits for the text, then taps the list row that shows it. */
    private fun tap(text: String) {
        val found = ArrayList<View>()
        idleUntil {
            // findViewsWithText matches by substring, ignoring case, so the list is refilled on
            // each pass and cut down to exact matches.
            window().findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT)
            found.removeAll { (it as TextView).text.toString() != text }
            found.isNotEmpty()
        }
        // Climbs from the matching text to the view directly inside a RecyclerView, which is the
        // row, and clicks that. A text outside any list would climb to the root and fail the cast.
        var row = found.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun click(id: Int) = activity.get().findViewById<View>(id).performClick()

    private fun back(times: Int = 1) {
        repeat(times) { activity.get().onBackPressed() }
        // Waits until the main screen is on top again and its menu view exists.
        idleUntil { top() is ControllerMain && activity.get().findViewById<View>(R.id.menu) != null }
    }

    /**
     * since is an index into the recorded requests; only requests after it count.
     */
    private fun requested(since: Int, path: String) = requests().drop(since).any { it.startsWith(path) }

    @Test
    fun newsCategoriesOpenTheirArticlesAndAnArticleItsLink() {
        start()
        assertShows(listOf("Inselnews", "Sport"), exactly = true) { activity.get().findViewById(R.id.news_container) }
        tap("Inselnews")
        idleUntil { top() is ControllerArticlesList }
        // List rows show title, category and a time with a two-digit year. The article screen
        // below shows a four-digit year.
        assertShows(listOf("Neue Strandbar in Palma eröffnet", "Inselnews", "09:30 12.07.25",
            "Busse fahren im Sommer öfter", "Inselnews", "14:05 10.07.25"), exactly = true)
        tap("Neue Strandbar in Palma eröffnet")
        idleUntil { top() is ControllerArticle }
        val link = "https://www.station-one.example/news/inselnews/neue-strandbar-in-palma"
        assertShows(listOf("Inselnews", "Neue Strandbar in Palma eröffnet", "09:30 12.07.2025", link))
        assertTrue(activity.get().findViewById<TextView>(R.id.article_text).text
            .contains("An der Playa de Palma hat eine neue Strandbar eröffnet."))
        // The article link opens as a plain ACTION_VIEW intent, unlike the menu's Custom Tab
        // links.
        click(R.id.article_link)
        val browser = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(link, browser.dataString)

        // the menu's news opens the categories as a screen; Sport holds only its own article
        back(2)
        click(R.id.news)
        idleUntil { top() is ControllerCategories }
        assertShows(listOf("Inselnews", "Sport"), exactly = true)
        tap("Sport")
        idleUntil { top() is ControllerArticlesList }
        assertShows(listOf("Inselderby endet unentschieden", "Sport", "22:15 13.07.25"), exactly = true)
    }

    @Test
    @Config(qualifiers = "w800dp")
    fun webcamsPlayTheirStreamAndSwitch() {
        start()
        val cams = listOf("Playa de Palma", "Hafen von Sóller", "Promenade Alcúdia", "Cap de Formentor")
        // All four cameras are listed, the offline one included.
        assertShows(cams, exactly = true) { activity.get().findViewById(R.id.webcams_container) }
        tap("Hafen von Sóller")
        // The offline camera only toasts and leaves the main screen on top.
        assertEquals("Camera is offline", ShadowToast.getTextOfLatestToast())
        assertTrue(top() is ControllerMain)

        // Remembers how many requests came before, so only the stream's new request counts.
        var since = requests().size
        tap("Playa de Palma")
        idleUntil { top() is ControllerWebcamStream }
        assertNotNull(activity.get().findViewById(R.id.video_view))
        idleUntil { requested(since, "/webcam/playa.m3u8") }
        // The stream screen shows the camera list and no other text.
        assertShows(cams, exactly = true)
        since = requests().size
        // Tapping another camera there switches the stream without leaving the screen.
        tap("Promenade Alcúdia")
        idleUntil { requested(since, "/webcam/alcudia.m3u8") }
        // the player fails for a reason of its own, not the stream's: the screen tells it
        val player = activity.get().findViewById<PlayerView>(R.id.video_view).player as ExoPlayer
        // The message runs on the player's thread and throws, which ExoPlayer reports as a
        // playback error. The screen must toast a text ending in a slash and the exception
        // message.
        player.createMessage { _, _ -> throw IllegalStateException("decoder broke") }.send()
        idleUntil { ShadowToast.getTextOfLatestToast().endsWith("/decoder broke") }

        back()
        // From the menu, the webcams open as their own screen with the same list.
        click(R.id.webcams)
        idleUntil { top() is ControllerWebcams }
        assertShows(cams, exactly = true)
    }

    @Test
    fun eventsOpenFromTheMenuAndTheCard() {
        start()
        click(R.id.events)
        idleUntil { top() is ControllerEvents }
        // Rows join date and place on one line, and put day, time and price on three lines, with
        // the free event reading Kostenlos.
        assertShows(listOf("Sommerfest am Strand", "16.08.2025 Playa de Palma", "Samstag\n18:00 Uhr\nKostenlos",
            "Schlagernacht im Hafen", "23.08.2025 Port d'Andratx", "Samstag\n20:00 Uhr\n12 €"))
        back()
        // Tapping the main screen's events card opens the same screen.
        click(R.id.events_container)
        idleUntil { top() is ControllerEvents }
        assertShows(listOf("Sommerfest am Strand"))
    }

    @Test
    fun weatherAirportsAndStubScreensShowTheirContent() {
        start()
        click(R.id.weather)
        idleUntil { top() is ControllerWeather }
        val webView = { activity.get().findViewById<WebView>(R.id.web_view) }
        // The weather screen loads the weather link from resources into its WebView.
        assertEquals(app.getString(R.string.link_weather), shadowOf(webView()).lastLoadedUrl)

        back()
        (activity.get() as ControllerCallback).pushController(ControllerAirports())
        idleUntil { top() is ControllerAirports }
        assertEquals("https://www.station.example/api/apps.content/sys/getDynamicAirport.php?vers=1.1.0&dev=Android",
            shadowOf(webView()).lastLoadedUrl)

        (activity.get() as ControllerCallback).pushController(ControllerStub("Stub screen"))
        assertShows(listOf("Stub screen"), exactly = true)
    }
}

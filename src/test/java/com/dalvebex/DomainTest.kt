/*
 * Tests the domain use cases and the news view model against Retrofit interfaces built by fake, so
 * each test decides what every API call returns. Tests that need a scheduler replace the RxJava io
 * scheduler: a TestScheduler for song polling and trampoline for news. tearDown resets that hook
 * and stops Koin so nothing carries into the next test. Each test builds its input, makes one use
 * case call and compares a mapped projection of the result.
 */
package com.dalvebex

import android.os.Looper
import com.dalvebex.domain.INewsUseCase
import com.dalvebex.domain.RadioUseCase
import com.dalvebex.domain.WebcamsUseCase
import com.dalvebex.news.ViewModelNews
import com.google.gson.Gson
import de.dalvebex.data.Article
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Category
import de.dalvebex.data.MetaSourceApi
import de.dalvebex.data.RadioApi
import de.dalvebex.data.RadioStation
import de.dalvebex.data.RadioStationLittle
import de.dalvebex.data.RadioStationsResponse
import de.dalvebex.data.Song
import de.dalvebex.data.Webcam
import de.dalvebex.data.WebcamResponse
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DomainTest {

    @After
    fun tearDown() {
        // Undoes setIoSchedulerHandler from the polling and news tests. Without it, later io work
        // would run on a TestScheduler that nobody advances.
        RxJavaPlugins.reset()
        // Koin's global context outlives a test, and starting Koin while it is already started
        // fails, so it is stopped after every test.
        stopKoin()
    }

    /** A stand-in for a Retrofit interface whose calls all give the answer. */
    private inline fun <reified T> fake(noinline answer: (Array<Any?>) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, args ->
            answer(args ?: arrayOf())
        } as T

    /**
     * Gson builds a RadioStation from JSON holding only the AppStreams list, so every other field
     * keeps Gson's default. For example, station("a.aac", "a.mp3") has two streams with those
     * paths.
     */
    private fun station(vararg paths: String) = Gson().fromJson(
        """{"AppStreams": [${paths.joinToString { """{"StreamPath": "$it"}""" }}]}""", RadioStation::class.java)

    /**
     * Only the stream (fifth argument) and the metasource (second argument) are set; every other
     * field is an empty string.
     */
    private fun entry(stream: String, metasource: String) = RadioStationLittle("", metasource, "", "", stream, "")

    @Test
    fun aStationTakesTheMetasourceOfTheEntryWithOneOfItsStreams() {
        // Station a owns the stream a.mp3, which matches the second list entry. Station b's b.mp3
        // matches no entry.
        val better = fake<BetterRadioApi> { Single.just(RadioStationsResponse(listOf(station("a.aac", "a.mp3"), station("b.mp3")))) }
        val list = fake<RadioApi> { Single.just(listOf(entry("x.mp3", "meta/x"), entry("a.mp3", "meta/a"))) }
        val stations = RadioUseCase(better, list, fake()).getStationsInfo().blockingGet()
        // Station a takes meta/a through its a.mp3 stream. Station b, with no matching entry,
        // keeps an empty metasource. Entry x.mp3 matches no station and adds nothing. The result
        // keeps the order of the station list.
        assertEquals(listOf("meta/a", ""), stations.map { it.metasource })
    }

    @Test
    fun songPollingSkipsFailedAnswersAndKeepsPolling() {
        val clock = TestScheduler()
        // Every io-scheduled timer in observeSongName now fires only when clock is advanced, so
        // the test steps time by hand.
        RxJavaPlugins.setIoSchedulerHandler { clock }
        // One answer per call, in order: an HTTP 500, a network failure, then a success. The first
        // two must be dropped without ending the stream.
        val answers = listOf<Single<Response<Song>>>(
            Single.just(Response.error(500, ResponseBody.create(null, ""))),
            Single.error(IOException("offline")),
            Single.just(Response.success(Song("Lena Sonnberg - Sommer auf der Insel"))))
        val urls = mutableListOf<Any?>()
        // Records each call's first argument and returns the answer at index calls-so-far minus
        // one. A fourth call would run past the list.
        val meta = fake<MetaSourceApi> { urls += it[0]; answers[urls.size - 1] }
        val songs = RadioUseCase(fake(), fake(), meta).observeSongName("meta/INSLFM").test()
        // Just before 40000 ms of virtual time, two requests have gone out and both failed.
        // Nothing was emitted, and both requests passed the metasource path unchanged.
        clock.advanceTimeBy(39999, TimeUnit.MILLISECONDS)
        songs.assertEmpty()
        assertEquals(listOf("meta/INSLFM", "meta/INSLFM"), urls)
        // The last millisecond brings the third request. assertValuesOnly also checks that neither
        // failure ended the stream with an error or completion.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        songs.assertValuesOnly(Song("Lena Sonnberg - Sommer auf der Insel"))
    }

    @Test
    fun webcamsDropTheFirstTwo() {
        // Four live cameras titled cam 1 to cam 4.
        val cams = (1..4).map { Webcam("YES", "", "cam $it", "", "$it") }
        val api = fake<BetterRadioApi> { Single.just(WebcamResponse(cams)) }
        // getWebcams drops the first two by position, whatever they hold.
        assertEquals(listOf("cam 3", "cam 4"), WebcamsUseCase(api).getWebcams().blockingGet().map { it.Title })
    }

    @Test
    fun newsGroupArticlesByAliasAndNameAndDropEmptyCategories() {
        // Trampoline runs io work inline, so requestNews finishes its background part during the
        // call. The main-thread delivery still needs the looper idled below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val categories = listOf(Category("sport", 1, "Sport"), Category("events", 2, "Events"),
            Category("island", 3, "Inselnews"))
        // Derby matches sport by both alias and name. Regatta has the alias but not the name
        // Sport, and Fest has the name Events but the alias feste. Strandbar and Busse match
        // island and Inselnews.
        val articles = listOf(article("Derby", "sport", "Sport"), article("Regatta", "sport", "Sportnachrichten"),
            article("Strandbar", "island", "Inselnews"), article("Fest", "feste", "Events"),
            article("Busse", "island", "Inselnews"))
        val vm = ViewModelNews(object : INewsUseCase {
            override fun getNews() = Single.just(categories to articles)
        })
        vm.requestNews()
        shadowOf(Looper.getMainLooper()).idle()
        // The LiveData holds a resource whose data maps each category to its articles.
        val news = vm.news.value!!.data!!
        // Events has no article matching both its alias and name, so it is left out. Key order
        // follows the category list.
        assertEquals(listOf("Sport", "Inselnews"), news.keys.map { it.Name })
        // Only articles whose alias and name both equal the category's are kept, in input order.
        assertEquals(listOf(listOf("Derby"), listOf("Strandbar", "Busse")), news.values.map { it.map { a -> a.ArticleTitle } })
    }

    /**
     * Only the last three constructor arguments are filled (title, alias, name); all others are
     * empty.
     */
    private fun article(title: String, alias: String, name: String) =
        Article("", "", "", "", "", "", "", "", title, alias, name)
}

/*
 * Checks article rules against the app and the test server. The first test checks that a
 * category's image request goes to the first article picture that is neither blank nor the text
 * NULL. The second checks that the article screen fails with IllegalStateException when it is
 * opened without an article. The third checks that one timestamp shows a two-digit year in the
 * list and a four-digit year on the article screen.
 */
package com.dalvebex

import android.os.Bundle
import android.os.Looper
import com.dalvebex.base.ControllerCallback
import com.dalvebex.news.AdapterArticlesList
import com.dalvebex.news.AdapterNewsCategories
import com.dalvebex.news.ControllerArticle
import de.dalvebex.data.Article
import de.dalvebex.data.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ArticleRulesTest : AppTest() {

    /**
     * Only the picture varies. The timestamp 2025-07-04 09:05:00 drives the date test.
     */
    private fun article(picture: String) = Article("a", "Text", "0", "1", "https://www.station-one.example/news/a",
        picture, "", "2025-07-04 09:05:00", "Titel", "inselnews", "Inselnews")

    @Test
    fun theCategoryPictureIsTheFirstArticlePictureThatIsNeitherBlankNorNull() {
        val pictures = listOf("NULL", "  ", server.baseUrl() + "img/category-second.png",
            server.baseUrl() + "img/category-third.png")
        rows(AdapterNewsCategories(mapOf(Category("inselnews", 0, "Inselnews") to pictures.map { article(it) })) {})
        val loaded = { server.requests().filter { it.startsWith("/img/category-") } }
        idleUntil { loaded().isNotEmpty() }
        // Only the second picture is requested: "NULL" and the blank one are skipped, and the
        // third is never reached.
        assertEquals(listOf("/img/category-second.png"), loaded())
    }

    @Test
    fun theArticleScreenCannotBeShownWithoutItsArticle() {
        start()
        val error = assertThrows(IllegalStateException::class.java) {
            (activity.get() as ControllerCallback).pushController(ControllerArticle(Bundle()))
            // Idling happens inside the block, so an error raised while the main looper runs the
            // push also counts.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(error.message!!.contains("must be initialized with article"))
    }

    @Test
    fun theListShowsATwoDigitYearAndTheArticleScreenAFourDigitOne() {
        val article = article("")
        assertEquals("09:05 04.07.25", rows(AdapterArticlesList(listOf(article)) {}).single().binding.date.text.toString())
        start()
        (activity.get() as ControllerCallback).pushController(ControllerArticle(article))
        idleUntil { "09:05 04.07.2025" in screen() }
    }
}

/*
 * Fetches the news response with the build's API key and pairs its categories (first) with its
 * articles (second), so both come from one request.
 */
package com.dalvebex.domain

import com.dalvebex.BuildConfig
import de.dalvebex.data.Article
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.Category
import io.reactivex.Single

class NewsUseCase(
        val api: BetterRadioApi
) : INewsUseCase {

    override fun getNews(): Single<Pair<List<Category>, List<Article>>> {
        return api.listNews(BuildConfig.API_KEY)
                .map { it.Categories to it.Articles }
    }
}

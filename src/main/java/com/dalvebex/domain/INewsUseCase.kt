/*
 * Contract for loading news categories and articles together in one Single.
 */
package com.dalvebex.domain

import de.dalvebex.data.Article
import de.dalvebex.data.Category
import io.reactivex.Single

interface INewsUseCase {

    fun getNews(): Single<Pair<List<Category>, List<Article>>>
}

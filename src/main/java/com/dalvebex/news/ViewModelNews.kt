/*
 * Fetches categories and articles, groups the articles under their matching category, and
 * publishes loading, success or error states through a BehaviorProcessor, which replays the latest
 * state to new subscribers. requestNews first clears subs, cancelling any earlier request, then
 * loads on the io scheduler and delivers on the main thread; onDestroy clears subs so a pending
 * request stops publishing.
 */
package com.dalvebex.news

import com.dalvebex.Resource
import com.dalvebex.domain.INewsUseCase
import de.dalvebex.data.Article
import de.dalvebex.data.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

/**
 * Loads the news and publishes them as articles grouped by category.
 */
class ViewModelNews(
        val newsUseCase: INewsUseCase
) {
    val news: BehaviorProcessor<Resource<Map<Category, List<Article>>>> = BehaviorProcessor.create()
    val subs = CompositeDisposable()

    fun requestNews() {
        subs.clear()
        news.onNext(Resource.loading())

        val sub = newsUseCase.getNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { (categories, articles) ->
                            val valuesToArticles = createResultFromRawData(Pair(categories, articles))
                            news.onNext(Resource.success(valuesToArticles))
                        },
                        { t ->
                            news.onNext(Resource.error(t))
                        }
                )
        subs.add(sub)
    }

    /**
     * An article joins a category only when both alias and name match, and categories left without
     * articles are dropped: with categories A and B and articles only in A, the map holds just A,
     * kept in category order.
     */
    private fun createResultFromRawData(result: Pair<List<Category>, List<Article>>): Map<Category, List<Article>> {
        val (categories, articles) = result
        return categories.map { category ->
            category to articles.filter { article ->
                article.CategoryAlias == category.Alias && article.CategoryName == category.Name
            }
        }.filter { pair ->
            pair.second.isNotEmpty()
        }.toMap()
    }

    fun onDestroy() {
        subs.clear()
    }
}

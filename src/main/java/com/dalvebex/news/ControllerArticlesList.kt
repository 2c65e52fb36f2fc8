/*
 * Shows a vertical list of articles passed in through the controller's argument bundle, and opens
 * an article screen when one is tapped. The secondary constructor packs the articles into the
 * bundle, onCreateView reads them back and builds the adapter, and onDestroyView detaches the
 * adapter from the list.
 */
package com.dalvebex.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerArticlesListBinding
import de.dalvebex.data.Article

class ControllerArticlesList(args: Bundle) : BaseController(args) {

    /**
     * The list is copied into an ArrayList so the bundle receives a Serializable value.
     */
    constructor(articles: List<Article>)
            : this(Bundle().apply { putSerializable(ARGS_ARTICLES, ArrayList(articles)) }
    )

    companion object {
        private const val ARGS_ARTICLES = "ARGS_ARTICLES"
    }

    private lateinit var binding: ControllerArticlesListBinding
    private lateinit var adapter: AdapterArticlesList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.controller_articles_list,
                container,
                false
        )
        // A missing entry falls back to an empty list, giving an empty screen; the cast to List is
        // unchecked.
        val articles = (args.getSerializable(ARGS_ARTICLES) ?: emptyList<Article>()) as List<Article>
        createAdapter(articles)
        return binding.root
    }

    private fun createAdapter(articles: List<Article>) {
        // A tap pushes a ControllerArticle for the chosen article; while callback is null the tap
        // does nothing.
        adapter = AdapterArticlesList(articles) { article ->
            callback?.pushController(ControllerArticle(article))
        }
        binding.listNews.adapter = adapter
        binding.listNews.setHasFixedSize(true)
        binding.listNews.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        binding.listNews.adapter = null
    }
}

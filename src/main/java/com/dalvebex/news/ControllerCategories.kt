/*
 * Shows news categories in a vertical list and opens a category's articles on tap. The
 * Koin-injected ViewModelNews is asked for news once, when the controller is built. Each view
 * created later subscribes to viewModel.news on the main thread, replaces the adapter's map with
 * every data result and shows every error as a toast. The subscription is handed to addCreateSub,
 * and the view model's onDestroy runs with the controller's.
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
import com.dalvebex.databinding.ControllerCategoriesBinding
import com.dalvebex.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lists the news categories that have articles; a category opens its articles.
 */
class ControllerCategories(args: Bundle) : BaseController(args), KoinComponent {

    constructor() : this(Bundle.EMPTY)

    private val viewModel: ViewModelNews by inject()
    private lateinit var binding: ControllerCategoriesBinding
    private lateinit var adapter: AdapterNewsCategories

    /**
     * Runs once per controller instance, not once per view, so recreating the view does not
     * request the news again.
     */
    init {
        viewModel.requestNews()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_categories, container, false)

        adapter = AdapterNewsCategories(mapOf()) { articles ->
            callback?.pushController(ControllerArticlesList(articles))
        }
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter

        viewModel.news
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                resource.data?.let {
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
                // A resource may carry data and an error together, and both are handled. A null
                // message is replaced by the text "undefined error".
                resource.throwable?.let { activity?.toast(it.message ?: "undefined error") }
            }
            .let { addCreateSub(it) }

        return binding.root
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        binding.list.adapter = null
    }
}

/*
 * Shows webcams in a horizontal list from the Koin-injected VmWebcams, which is asked for webcams
 * once, when the controller is built. Each data result replaces the adapter's list, and each error
 * becomes a toast. Tapping a webcam pushes ControllerWebcamStream with that webcam and the
 * adapter's current list.
 */
package com.dalvebex.webcams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerWebcamsBinding
import com.dalvebex.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Lists the webcams; a live one opens its stream together with the whole list.
 */
class ControllerWebcams(args: Bundle) : BaseController(args), KoinComponent {

    constructor() : this(Bundle.EMPTY)

    private val viewModel: VmWebcams by inject()
    private lateinit var binding: ControllerWebcamsBinding
    private lateinit var adapter: AdapterWebcams

    init {
        viewModel.requestWebcams()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_webcams, container, false)

        // The lambda reads adapter.items at tap time, after the lateinit has been set, so the
        // stream screen gets the latest list. With no callback, nothing is pushed.
        adapter = AdapterWebcams(listOf()) { webcam ->
            callback?.pushController(ControllerWebcamStream(webcam, adapter.items))
        }
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter

        viewModel.webcams
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                resource.data?.let {
                    // Replaces the whole list, so notifyDataSetChanged redraws every row.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
                resource.throwable?.let { activity?.toast(it.message ?: "undefined error") }
            }
            .let { addCreateSub(it) }

        return binding.root
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Detaches the adapter so the list drops it when the view is destroyed.
        binding.list.adapter = null
    }
}

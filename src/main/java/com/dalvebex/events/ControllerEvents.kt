/*
 * Shows the event list in a RecyclerView screen, taking VmEvents from the Koin root scope. Loading
 * starts when the controller is constructed, before any view exists. Each time the view is
 * created, the list is set up and the screen subscribes to the view model's stream, copying every
 * non-null data list into the adapter. The view model is stopped in onDestroy.
 */
package com.dalvebex.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerEventsBinding
import com.dalvebex.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent

class ControllerEvents(args: Bundle) : BaseController(args), KoinComponent {
  private lateinit var adapter: AdapterEvents
  private lateinit var binding: ControllerEventsBinding
  private val rootScope = getKoin().rootScope
  private val viewModel: VmEvents by lazy {
    rootScope.get<VmEvents>()
  }

  constructor() : this(Bundle.EMPTY)

  /**
   * Runs once per controller instance, so the fetch can finish before onCreateView and still reach
   * the list, because a BehaviorProcessor replays its latest value.
   */
  init {
    // Start proper lifecycle
    viewModel.onCreate()
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.onDestroy()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.controller_events,
      container,
      false
    )
    // createAdapter must run first: the subscriber writes to adapter, a lateinit field that throws
    // if read while unset.
    createAdapter()
    subscribeToEvents()
    return binding.root
  }

  private fun subscribeToEvents() {
    val sub = viewModel.events
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { resource -> if (resource.data != null) {
          adapter.items = resource.data
          adapter.notifyDataSetChanged()
        } },
        {
          showError(it)
        }
      )
    addCreateSub(sub)
  }

  private fun showError(throwable: Throwable) {
    activity?.toast(throwable.message ?: throwable.localizedMessage)
  }

  private fun createAdapter() {
    adapter = AdapterEvents(listOf()) { }
    binding.list.setHasFixedSize(true)
    binding.list.layoutManager =
      LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    binding.list.adapter = adapter

    val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
    binding.list.addItemDecoration(dividerItemDecoration)
  }
}

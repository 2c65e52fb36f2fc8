/*
 * Pages through the player's stations with a ViewPager, using playlists from VmPlaylists. The
 * playlists are requested once, when the controller is built. On each data result the pager gets a
 * new AdapterStations over player.getStations() and those playlists, and opens on the current
 * station. A page listener then plays the station of each page selected. Errors are shown as a
 * toast.
 */
package com.dalvebex.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerStationsBinding
import com.dalvebex.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Pages through the player's stations, each page showing the station's playlist. Paging to a
 * station selects it in the player.
 */
class ControllerStations(args: Bundle) : BaseController(args), KoinComponent {

	constructor() : this(Bundle.EMPTY)

	private val player: PlayerDelegate by inject()
	private val viewModel: VmPlaylists by inject()
	private lateinit var binding: ControllerStationsBinding

	init {
		viewModel.requestPlaylist()
	}

	override fun onDestroy() {
		super.onDestroy()
		viewModel.onDestroy()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.controller_stations, container, false)

		viewModel.playlists
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { resource ->
				resource.data?.let {
					val stations = player.getStations()
					binding.pager.adapter = AdapterStations(this, stations, it)
					// indexOf returns -1 when the current station is not in the list.
					binding.pager.currentItem = stations.indexOf(player.getCurrentStation())
					// added after the first page is set, so only the user's paging selects a station
					binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
						override fun onPageSelected(position: Int) {
							// position indexes the same stations list the adapter was built with.
							player.playStation(stations[position])
						}
					})
				}
				resource.throwable?.let { activity?.toast(it.message ?: "undefined error") }
			}
			.let { addCreateSub(it) }

		return binding.root
	}

	override fun onDestroyView(view: View) {
		super.onDestroyView(view)
		// Drops the adapter when the view goes away while the controller lives on.
		binding.pager.adapter = null
	}
}

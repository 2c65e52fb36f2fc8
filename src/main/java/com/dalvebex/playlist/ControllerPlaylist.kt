/*
 * Shows one radio station's playlist in a vertical list and keeps its play button in step with the
 * shared player. The station and songs travel in the argument bundle. The secondary constructor
 * packs them, and onCreateView unpacks them before it builds the adapter. Each time the view is
 * attached, a subscription to the player's state updates the adapter's status and swaps the action
 * behind the adapter's click callback.
 */
package com.dalvebex.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvebex.R
import com.dalvebex.toast
import com.dalvebex.audio.PlayerControls
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerPlaylistBinding
import de.dalvebex.data.Playlist
import de.dalvebex.data.RadioStation
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent

class ControllerPlaylist(args: Bundle) : BaseController(args), KoinComponent {

	private val rootScope = getKoin().rootScope
	private val player: PlayerDelegate by lazy { rootScope.get<PlayerDelegate>() }

	private lateinit var binding: ControllerPlaylistBinding

	private lateinit var adapter: AdapterPlaylist

	private lateinit var station: RadioStation

	private lateinit var playlist: List<Playlist>

	/**
	 * Starts as a no-op, so a click before the first player state does nothing. The adapter's
	 * lambda calls whatever this holds at click time, so reassigning it takes effect without
	 * rebuilding the adapter.
	 */
	private var playerClick: () -> Unit = {}

	companion object {
		private const val ARGS_STATION = "ARGS_STATION"
		private const val ARGS_PLAYLIST = "ARGS_PLAYLIST"
	}

	constructor(station: RadioStation, playlist: List<Playlist>)
	 : this(
		Bundle().apply {
			putSerializable(ARGS_STATION, station)
			// The list is copied into an ArrayList because putSerializable needs a Serializable,
			// and the List interface does not guarantee one.
			putSerializable(ARGS_PLAYLIST, ArrayList(playlist))
		}
	)


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.controller_playlist, container, false)

		// This must run before createAdapter, which reads both station and playlist.
		station = args.getSerializable(ARGS_STATION) as RadioStation

		@Suppress("UNCHECKED_CAST")
		playlist = args.getSerializable(ARGS_PLAYLIST) as List<Playlist>


		createAdapter()

		return binding.root
	}

	private fun createAdapter() {
		adapter = AdapterPlaylist(
			station,
			playlist,
			PlayerControls.PlayerStatus.READY,
			{
				playerClick()
			}
		)
		binding.list.setHasFixedSize(true)
		binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
		binding.list.adapter = adapter
	}

	override fun onDestroyView(view: View) {
		super.onDestroyView(view)
		// Drops the adapter so the list no longer references it once the view is destroyed.
		binding.list.adapter = null
	}

	override fun onAttach(view: View) {
		super.onAttach(view)

		subscribeToPlayerState()
	}

	private fun subscribeToPlayerState() {
		val sub = player.playerState
			.subscribe(object : Consumer<PlayerControls.PlayerState<RadioStation>> {
				override fun accept(state: PlayerControls.PlayerState<RadioStation>) {

					// The state is refreshed only when the status differs, while notifySongChanged
					// runs on every emission.
					if (adapter.playerState != state.status) {
						adapter.playerState = state.status
						adapter.notifyStateChanged()
					}

					adapter.notifySongChanged()

					when (state.status) {
						// While buffering or playing, a click pauses; paused resumes; idle and
						// ready start playback. When data is null, the previous action stays.
						PlayerControls.PlayerStatus.BUFFERING	-> if (state.data != null) playerClick = { player.pause() }
						PlayerControls.PlayerStatus.PLAYING		-> if (state.data != null) playerClick = { player.pause() }
						PlayerControls.PlayerStatus.PAUSED 		-> if (state.data != null) playerClick = { player.continuePlaying() }
						PlayerControls.PlayerStatus.IDLE   		-> if (state.data != null) playerClick = { player.play() }
						PlayerControls.PlayerStatus.READY		-> if (state.data != null) playerClick = { player.play() }

						PlayerControls.PlayerStatus.ERROR_LOADING -> activity?.toast("Error loading player")
						// After a playback error, a click retries with play even when data is
						// null.
						PlayerControls.PlayerStatus.ERROR_PLAYING -> playerClick = { player.play() }
						else -> {}
					}
				}
			})

		addAttachSub(sub)
	}

	private fun showError(throwable: Throwable) {
		activity?.toast(throwable.message ?: throwable.localizedMessage ?: "undefined error")
	}

}

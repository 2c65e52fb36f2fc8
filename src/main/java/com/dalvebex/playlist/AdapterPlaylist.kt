/*
 * Shows a station header followed by its playlist entries in a RecyclerView, where adapter
 * position 0 is the header and position n maps to playlist[n - 1]. The header holder is an inner
 * class, so it reads the adapter's station, playerState and playClick directly. Callers update
 * playerState or the station's song, then call notifyStateChanged or notifySongChanged so that
 * only the header's button or song line is refreshed instead of the whole header being rebound.
 * Recycled holders clear their Glide image requests.
 */
package com.dalvebex.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.R
import com.dalvebex.audio.PlayerControls
import com.dalvebex.databinding.ItemPlaylistBinding
import com.dalvebex.databinding.ItemPlaylistHeaderBinding
import com.dalvebex.utils.useSourceSans
import com.dalvebex.utils.useSourceSansBold
import de.dalvebex.data.Playlist
import de.dalvebex.data.RadioStation

/**
 * Adapter for the playlist. The item at position 0 is the header, all the other items are entries
 * of the playlist.
 */
internal class AdapterPlaylist(
    val station: RadioStation,
    val playlist: List<Playlist>,
    var playerState: PlayerControls.PlayerStatus,
    val playClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private val ITEM_HEADER = 0
    private val ITEM_PLAYLIST = 1

    /**
     * Payload tokens passed to notifyItemChanged(0, ...) so that onBindViewHolder can refresh only
     * part of the header.
     */
    private val PAYLOAD_STATE = "PAYLOAD_STATE"
    private val PAYLOAD_SONG_NAME = "PAYLOAD_SONG_NAME"

    /**
     * Set playerState before calling this, because refreshState reads the adapter's current
     * playerState field.
     */
    fun notifyStateChanged() {
        notifyItemChanged(0, PAYLOAD_STATE)
    }

    /**
     * Only re-reads station.song, so that object must already hold the new title.
     */
    fun notifySongChanged() {
        notifyItemChanged(0, PAYLOAD_SONG_NAME)
    }

    /**
     * Payloads can hold both tokens when several changes are merged, so both checks run. If
     * neither token applies, for example on an empty payload list or a playlist row, super falls
     * back to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var handled = false
        if (payloads.contains(PAYLOAD_STATE) && holder is ViewHolderHeader) {
            holder.refreshState()
            handled = true
        }

        if (payloads.contains(PAYLOAD_SONG_NAME) && holder is ViewHolderHeader) {
            holder.refreshSongName()
            handled = true
        }

        if (!handled) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * Binds one playlist entry: title, artist, a relative "time ago" label and the artist picture.
     */
    class ViewHolderPlaylist(val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playlist: Playlist) {
            val applicationContext = binding.root.context.applicationContext

            with(binding) {
                date.useSourceSans()
                artistName.useSourceSans()
                title.useSourceSansBold()

                title.text = playlist.AssetName
                artistName.text = playlist.ArtistName

                // StartTime is read as seconds and scaled to milliseconds before it is subtracted
                // from the current time in milliseconds, giving the elapsed milliseconds.
                val time = (System.currentTimeMillis() - playlist.StartTime.toLong() * 1000)
                date.text = getTimeString(time)
            }

            // Glide loads at most 256x256 and shows ic_article_empty when the picture URL is null
            // or the load fails.
            val placeHolder = RequestOptions()
                .override(256, 256)
                .fallback(R.drawable.ic_article_empty)
                .error(R.drawable.ic_article_empty)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)

            Glide.with(applicationContext)
                .load(playlist.ArtistPic)
                .apply(placeHolder)
                .into(binding.imageArtist)
        }

        /**
         * Called from onViewRecycled so a pending load cannot land in a view that has been reused
         * for another row.
         */
        fun clear() {
            Glide.with(binding.root.context.applicationContext).clear(binding.imageArtist)
        }

        /**
         * Turns elapsed milliseconds into a rough label, checking the largest unit first. For 47
         * minutes: days 0, hours round(0.78)=1, so the minutes branch gives 45, rounded down to a
         * multiple of 5. For 130 minutes: hours round(2.17)=2 is not above 2, but minutes > 99, so
         * the label shows 2 hours.
         */
        private fun getTimeString(calcTime: Long): String? {
            val minutes = calcTime / 60 / 1000
            // Hours are rounded while minutes and days are truncated. So 150 minutes rounds to 3
            // hours and already takes the hours branch.
            val hours = Math.round(calcTime / 60f / 60 / 1000)
            val days = calcTime / 60 / 60 / 24 / 1000

            return when {
                // Anything older than 30 whole days is capped at the "more than 30 days" text.
                days > 30 -> binding.root.context.getString(R.string.passed_time_more_days, 30)
                days > 1 -> binding.root.context.getString(R.string.passed_time_est_days, days)
                hours > 2 -> binding.root.context.getString(R.string.passed_time_est_hours, hours)
                minutes > 99 -> binding.root.context.getString(R.string.passed_time_est_hours, hours)
                minutes > 4 -> binding.root.context.getString(R.string.passed_time_est_min, minutes / 5 * 5)
                // One to four minutes all show the "less than 5 minutes" text. Under one minute,
                // or a start time in the future, gives null, so the date text ends up empty.
                minutes in 1L..4L -> binding.root.context.getString(R.string.passed_time_less_minutes, 5)
                else -> null
            }
        }
    }

    /**
     * Binds the header: station name, optional current song, slogan, logo and the play button.
     */
    inner class ViewHolderHeader(val binding: ItemPlaylistHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(station: RadioStation) {
            val applicationContext = binding.root.context.applicationContext

            with(binding) {
                stationName.useSourceSansBold()
                songName.useSourceSansBold()
                slogan.useSourceSans()

                stationName.text = station.StationName
                // The song line is hidden when the title is null or blank, so no empty row takes
                // up space.
                if (!station.song?.songtitle.isNullOrBlank()) {
                    songName.visibility = View.VISIBLE
                    songName.text = station.song?.songtitle
                } else {
                    songName.visibility = View.GONE
                }
                slogan.text = station.StationSlogan

                setState(playerState)

                // The click is only forwarded to playClick. The button's look changes later,
                // through playerState and notifyStateChanged.
                binding.detailedPlayerPlay.setOnClickListener { playClick() }


                val placeHolder = RequestOptions()
                    .override(256, 256)
                    .fallback(R.drawable.ic_article_empty)
                    .error(R.drawable.ic_article_empty)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .downsample(DownsampleStrategy.AT_MOST)

                Glide.with(applicationContext)
                    .load(station.StationLogo)
                    .apply(placeHolder)
                    .into(binding.albumImage)
            }
        }

        /**
         * Maps the player status to the button's enabled, loading and icon state. BUFFERING shows
         * the spinner with a pause icon. ERROR_LOADING only disables the button and leaves the
         * icon and spinner as they were. Any other status leaves the button unchanged.
         */
        private fun setState(playerStatus: PlayerControls.PlayerStatus) {
            when (playerStatus) {
                PlayerControls.PlayerStatus.BUFFERING -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(true)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_pause_btn)
                }
                PlayerControls.PlayerStatus.ERROR_LOADING -> {
                    binding.detailedPlayerPlay.isEnabled = false
                }
                PlayerControls.PlayerStatus.PLAYING -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(false)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_pause_btn)
                }
                PlayerControls.PlayerStatus.IDLE -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(false)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_play_btn)
                }
                PlayerControls.PlayerStatus.PAUSED -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(false)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_play_btn)
                }
                PlayerControls.PlayerStatus.ERROR_PLAYING -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(false)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_play_btn)
                }
                PlayerControls.PlayerStatus.READY -> {
                    binding.detailedPlayerPlay.isEnabled = true
                    binding.detailedPlayerPlay.setLoading(false)
                    binding.detailedPlayerPlay.setIcon(R.drawable.ic_play_btn)
                }
                else -> {}
            }
        }

        fun clear() {
            Glide.with(binding.root.context.applicationContext).clear(binding.albumImage)
        }

        fun refreshState() {
            setState(playerState)
        }

        /**
         * Uses the same visibility rule as bind, so partial and full binds look the same.
         */
        fun refreshSongName() {
            binding.songName.text = station.song?.songtitle ?: ""
            binding.songName.visibility = if (station.song?.songtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Any view type other than the two constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_HEADER -> createHeaderVh(inflater, parent)
            ITEM_PLAYLIST -> createPlaylistVh(inflater, parent)
            else -> throw IllegalArgumentException("View type $viewType is not supported")
        }
    }

    private fun createPlaylistVh(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPlaylistBinding>(inflater, R.layout.item_playlist, parent, false)
        return ViewHolderPlaylist(binding)
    }

    private fun createHeaderVh(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPlaylistHeaderBinding>(inflater, R.layout.item_playlist_header, parent, false)
        return ViewHolderHeader(binding)
    }

    /**
     * Position 0 must be a ViewHolderHeader and every other position a ViewHolderPlaylist. The
     * casts rely on getItemViewType using the same position rule.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as ViewHolderHeader).bind(station)
        } else {
            (holder as ViewHolderPlaylist).bind(playlist[position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_HEADER else ITEM_PLAYLIST
    }

    /**
     * The extra item is the header, so an empty playlist still shows the header.
     */
    override fun getItemCount() = playlist.size + 1

    /**
     * Both holder types cancel their Glide request here so stale images are not shown after reuse.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolderPlaylist) {
            holder.clear()
        }

        if (holder is ViewHolderHeader) {
            holder.clear()
        }
    }
}

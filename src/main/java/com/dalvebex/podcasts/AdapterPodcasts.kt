/*
 * Shows podcasts in a RecyclerView, where each row is a data-bound title plus artwork loaded by
 * Glide, and passes the tapped podcast to clickListener. Artwork is requested when a row is bound
 * and cleared when its holder is recycled, so a reused row stops loading artwork for an item it no
 * longer shows.
 */
package com.dalvebex.podcasts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.R
import com.dalvebex.databinding.ItemPodcastBinding
import de.dalvebex.data.Podcast

class AdapterPodcasts(var items: List<Podcast>, val clickListener: (Podcast) -> Unit) : RecyclerView.Adapter<AdapterPodcasts.ViewHolder>() {

    class ViewHolder(val binding: ItemPodcastBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(podcast: Podcast) {
            // Using the application context ties Glide requests to the application's lifecycle
            // rather than to a hosting activity or fragment.
            val context = binding.root.context.applicationContext
            binding.title.text = podcast.PodcastTitle
            // Decodes at most 256 by 256 pixels; a null artwork URL shows the fallback drawable
            // and a failed load shows the error drawable, which is the same image here.
            val options = RequestOptions()
                    .override(256, 256)
                    .fallback(R.drawable.ic_article_empty)
                    .error(R.drawable.ic_article_empty)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .downsample(DownsampleStrategy.AT_MOST)

            Glide.with(context)
                    .load(podcast.PodcastArtwork)
                    .apply(options)
                    .into(binding.imagePodcast)
        }

        fun clear() {
            Glide.with(binding.root.context.applicationContext).clear(binding.imagePodcast)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_podcast, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The position is read at click time through adapterPosition, so the podcast matches the
        // row's current place even if it moved without a rebind.
        holder.itemView.setOnClickListener { clickListener(items[holder.adapterPosition]) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }

}

/*
 * Binds a list of Webcam items to RecyclerView rows, each showing the title, an offline marker and
 * a thumbnail loaded by Glide. onBindViewHolder fills the row through ViewHolder.bind and sets the
 * tap action. onViewRecycled calls clear, so a reused row drops its pending or finished image
 * request.
 */
package com.dalvebex.webcams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.R
import com.dalvebex.databinding.ItemWebcamBinding
import com.dalvebex.toast
import com.dalvebex.utils.useSourceSans
import de.dalvebex.data.Webcam

class AdapterWebcams(var items: List<Webcam>, val clickListener: (webcam: Webcam) -> Unit) : RecyclerView.Adapter<AdapterWebcams.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWebcamBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        holder.bind(item)

        // Only the exact string YES makes a tap call clickListener; any other value, including
        // null, shows the offline toast instead.
        if (item.IsLive == "YES") {
            holder.binding.rootContainer.setOnClickListener { clickListener(item) }
        } else {
            holder.binding.rootContainer.setOnClickListener {
                holder.binding.rootContainer.context.toast("Camera is offline")
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }

    class ViewHolder(val binding: ItemWebcamBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(webcam: Webcam) {
            val context = binding.root.context.applicationContext

            binding.webcamName.useSourceSans()
            binding.webcamName.text = webcam.Title
            // The marker shows only for the exact string NO, so a value such as UNKNOWN hides the
            // marker but still toasts on tap in onBindViewHolder.
            if (webcam.IsLive == "NO") {
                binding.imageOffline.visibility = View.VISIBLE
            } else {
                binding.imageOffline.visibility = View.GONE
            }

            // Asks for a 256 by 256 target, and AT_MOST downsampling keeps the decoded bitmap no
            // larger than that; the empty-article drawable replaces a null path or a failed load.
            val options = RequestOptions()
                    .override(256, 256)
                    .fallback(R.drawable.ic_article_empty)
                    .error(R.drawable.ic_article_empty)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .downsample(DownsampleStrategy.AT_MOST)

            // The application context ties the request to the app rather than to a screen's
            // lifecycle.
            Glide.with(context)
                    .load(webcam.PicturePath)
                    .apply(options)
                    .into(binding.imageWebcam)
        }

        fun clear() {
            val context = binding.root.context.applicationContext
            Glide.with(context).clear(binding.imageWebcam)
        }
    }
}

/*
 * Binds Event records into RecyclerView rows, one ItemEventBinding per row, and passes a tapped
 * row's Event to the constructor's click callback. Because items is a plain var, whoever swaps it
 * must notify the adapter afterwards.
 */
package com.dalvebex.events

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvebex.databinding.ItemEventBinding
import de.dalvebex.data.Event

class AdapterEvents(var items: List<Event>, val clickListener: (Event) -> Unit) :
  RecyclerView.Adapter<AdapterEvents.ViewHolder>() {
  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The Event read here is captured by the click lambda, so a tap reports the event this row was
    // bound with.
    val item = items[holder.adapterPosition]
    holder.bind(item)
    holder.itemView.setOnClickListener {
      clickListener(item)
    }
  }

  class ViewHolder(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(event: Event) {
      binding.content.text = event.ArticleContent
      binding.eventDateLocation.text = event.EventTimeDate + " " + event.EventLocation
      // Only a price that trims to the bare euro sign, such as " € ", becomes Kostenlos; any other
      // text passes through unchanged.
      val price = if (event.EventPrice.trim() == "€") "Kostenlos" else event.EventPrice
      binding.priceDayTime.text = event.EventTimeDay + "\n" + event.EventTimeHour + "\n" + price
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        binding.title.text =
          Html.fromHtml(event.ArticleTitle, Html.FROM_HTML_MODE_COMPACT)
      } else {
        binding.title.text = Html.fromHtml(event.ArticleTitle)
      }
    }
  }
}

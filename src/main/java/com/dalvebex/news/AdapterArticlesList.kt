/*
 * Shows a flat list of articles in a RecyclerView, one ItemArticleBinding row per Article.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it through ViewHolder.bindTo and
 * attaches a click handler that passes the bound Article to clickListener. onViewRecycled calls
 * clear to cancel the row's Glide image load. items and clickListener are plain public vars with
 * no custom setter, so assigning a new list does not notify the adapter by itself.
 */
package com.dalvebex.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.R
import com.dalvebex.databinding.ItemArticleBinding
import com.dalvebex.utils.useSourceSans
import com.dalvebex.utils.useSourceSansBold
import de.dalvebex.data.Article
import java.text.SimpleDateFormat

class AdapterArticlesList(
    var items: List<Article>,
    var clickListener: (Article) -> Unit
) : RecyclerView.Adapter<AdapterArticlesList.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind creates a new click listener that captures this Article, so a reused row never
        // reports the article it showed before.
        val item = items[holder.adapterPosition]
        holder.bindTo(item)
        holder.itemView.setOnClickListener {
            clickListener.invoke(item)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels any pending Glide load into the row's image, so a slow request for the previous
        // article cannot land in a row that now shows another one.
        holder.clear()
    }

    class ViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets fonts and texts at once, then starts an asynchronous Glide load; the picture
         * appears only after bindTo has returned.
         */
        fun bindTo(article: Article) {
            // Using the application context ties the Glide request to the app rather than to an
            // Activity lifecycle, so only clear() stops it early.
            val context = binding.root.context.applicationContext
            binding.title.useSourceSansBold()
            binding.categoryName.useSourceSans()
            binding.date.useSourceSans()
            binding.title.text = article.ArticleTitle
            binding.categoryName.text = article.CategoryName
            binding.date.text = dateStrFromTimestamp(article.ArticleTimestamp)

            // The picture is decoded to fit within 256x256. fallback shows ic_article_empty when
            // ArticlePicture is null, and error shows it when the load fails.
            val options = RequestOptions()
                .override(256, 256)
                .fallback(R.drawable.ic_article_empty)
                .error(R.drawable.ic_article_empty)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)
            Glide.with(context)
                .load(article.ArticlePicture)
                .apply(options)
                .into(binding.imageArticle)
        }

        /**
         * Parses a timestamp in year-month-day hours:minutes:seconds form and reformats it as
         * hours:minutes, then day.month and a two-digit year, in the default locale and time zone.
         * An unparseable string makes parse throw ParseException, which propagates out of bindTo.
         */
        private fun dateStrFromTimestamp(articleTimestamp: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = sdf.parse(articleTimestamp)
            return SimpleDateFormat("HH:mm dd.MM.yy").format(date)
        }

        fun clear() {
            val context = binding.root.context.applicationContext
            Glide.with(context).clear(binding.imageArticle)
        }
    }
}

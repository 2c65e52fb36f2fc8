/*
 * Shows one row per news category, each with the category name and a thumbnail, and passes that
 * category's article list to clickListener on tap. The adapter treats the map as an ordered list
 * of (Category, List<Article>) pairs. getItemCount uses the map size, and onBindViewHolder
 * converts the map with toList, so row order is the map's iteration order. ViewHolder.bindTo picks
 * the thumbnail from the articles, and onViewRecycled cancels that load through clear.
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
import com.dalvebex.databinding.ItemArticlesCategoryBinding
import com.dalvebex.utils.useSourceSans
import de.dalvebex.data.Article
import de.dalvebex.data.Category

class AdapterNewsCategories(
    var items: Map<Category, List<Article>>,
    var clickListener: (List<Article>) -> Unit
) : RecyclerView.Adapter<AdapterNewsCategories.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemArticlesCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // toList copies every entry on each bind, so the cost grows with the number of categories.
        // The index relies on the map keeping the same iteration order between binds.
        val item = items.toList()[holder.adapterPosition]
        holder.bindTo(item)
        // The listener receives this category's whole article list, not the Category itself.
        holder.itemView.setOnClickListener {
            clickListener.invoke(item.second)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }

    class ViewHolder(
        val binding: ItemArticlesCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(pair: Pair<Category, List<Article>>) {
            val context = binding.root.context.applicationContext
            val category = pair.first
            val articles = pair.second
            binding.categoryName.useSourceSans()
            binding.categoryName.text = category.Name

            // Category image is taken from the first article that has a usable picture
            val firstArticle = articles.firstOrNull {
                // Blank strings and the literal text NULL count as no picture. If no article
                // qualifies, firstArticle is null.
                it.ArticlePicture.isNotBlank() && it.ArticlePicture != "NULL"
            }

            // Uses the same 256x256 bound and ic_article_empty placeholders as the single-article
            // rows.
            val options = RequestOptions()
                .override(256, 256)
                .fallback(R.drawable.ic_article_empty)
                .error(R.drawable.ic_article_empty)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)
            // When firstArticle is null, load receives null and Glide shows the fallback drawable;
            // an empty article list ends the same way.
            Glide.with(context)
                .load(firstArticle?.ArticlePicture)
                .apply(options)
                .into(binding.imageArticle)
        }

        fun clear() {
            // Cancels the thumbnail request so a recycled row does not receive a previous
            // category's image.
            val context = binding.root.context.applicationContext
            Glide.with(context).clear(binding.imageArticle)
        }
    }
}

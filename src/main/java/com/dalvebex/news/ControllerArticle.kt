/*
 * Shows one full Article: header image, category, title, date, body text and an underlined link
 * that opens through an ACTION_VIEW intent. The article travels in the controller's args Bundle
 * under ARGS_ARTICLE: the secondary constructor stores it, and onCreateView reads it back.
 * onCreateView then inflates the layout into binding and fills the views through initViews and
 * initLink. onDestroyView cancels the image request and depends on onCreateView having already set
 * the lateinit binding.
 */
package com.dalvebex.news

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerArticleBinding
import com.dalvebex.utils.useSourceSans
import com.dalvebex.utils.useSourceSansBold
import de.dalvebex.data.Article
import java.text.SimpleDateFormat

class ControllerArticle(args: Bundle) : BaseController(args) {

    private lateinit var binding: ControllerArticleBinding

    /**
     * putSerializable requires Article to be Serializable. The primary constructor then only needs
     * the Bundle.
     */
    constructor(article: Article) : this(
        Bundle().apply {
            putSerializable(ARGS_ARTICLE, article)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.controller_article,
            container,
            false
        )

        // A missing entry throws IllegalStateException naming the class and the key. An entry of
        // another type fails the cast with ClassCastException.
        initViews(
            (args.getSerializable(ARGS_ARTICLE)
                ?: throw IllegalStateException("${javaClass.simpleName} must be initialized with article. key - '$ARGS_ARTICLE'")) as Article
        )
        return binding.root
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Clears the Glide request on image so a late result does not target a destroyed view.
        // This step is skipped when applicationContext is null.
        applicationContext?.let {
            Glide.with(it).clear(binding.image)
        }
    }

    private fun initViews(article: Article) {
        // No image load starts when applicationContext is null, but the text fields below are
        // still filled.
        applicationContext?.let {
            // The image is bounded to 512x320. Unlike the list rows, no fallback or error drawable
            // is set here.
            val options = RequestOptions()
                .override(512, 320)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)
            Glide.with(it)
                .load(article.ArticlePicture)
                .apply(options)
                .into(binding.image)
        }

        binding.categoryName.text = article.CategoryName
        binding.title.text = article.ArticleTitle
        binding.date.text = dateStrFromTimestamp(article.ArticleTimestamp)
        binding.articleText.text = article.ArticleContent

        binding.articleText.useSourceSans()
        binding.articleLink.useSourceSans()
        binding.title.useSourceSansBold()
        binding.date.useSourceSans()
        binding.categoryName.useSourceSans()

        initLink(article)
    }

    private fun initLink(article: Article) {
        binding.articleLink.text = article.ArticleLink
        // The OR keeps the existing paint flags and only adds underlining.
        binding.articleLink.paintFlags = binding.articleLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.articleLink.setOnClickListener {
            // Uri.parse does not validate its input, so whatever string ArticleLink holds becomes
            // the intent data.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(article.ArticleLink))
            startActivity(browserIntent)
        }
    }

    companion object {
        private const val ARGS_ARTICLE = "ARGS_ARTICLE"
    }

    /**
     * Parses the same input pattern as the list rows, but the output has a four-digit year. A
     * ParseException on bad input propagates out of onCreateView.
     */
    private fun dateStrFromTimestamp(articleTimestamp: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(articleTimestamp)
        return SimpleDateFormat("HH:mm dd.MM.yyyy").format(date)
    }
}

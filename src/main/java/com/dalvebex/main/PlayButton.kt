/*
 * A frame holds an icon and a progress indicator, and both fill the button. The indicator is added
 * second, so it draws over the icon, and it stays hidden until setLoading(true). Callers change
 * the icon with setIcon and a drawable resource id.
 */
package com.dalvebex.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes

/**
 * Play / pause button of the players: an icon with a progress ring drawn over it while loading.
 */
class PlayButton : FrameLayout {

    /**
     * Both views are created from the view's context before the constructor body runs, so they
     * exist when addView is called.
     */
    private val icon = ImageView(context)
    private val progress = ProgressBar(context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        progress.visibility = GONE
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) VISIBLE else GONE
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }
}

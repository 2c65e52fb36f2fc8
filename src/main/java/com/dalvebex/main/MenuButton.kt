/*
 * A horizontally centered menu item with a ripple background that inflates its own layout and
 * shows a required text attribute in uppercase. The text is read in the constructor, the label
 * view is found in onFinishInflate, and the text is applied on every layout pass.
 */
package com.dalvebex.main

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvebex.R
import com.dalvebex.utils.useSourceSans
import com.dalvebex.utils.useSourceSansBlack
import java.util.Locale

class MenuButton : LinearLayout {

    private lateinit var tv: TextView
    private lateinit var text: String

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val value = TypedValue()
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)

        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.view_menu_button,
            0, 0
        )

        // A missing text attribute throws IllegalStateException, so every use in XML must set it.
        text = a.getString(R.styleable.view_menu_button_text)
            ?: throw IllegalStateException("Text must be null in xml")

    }

    private fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_menu_button, this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplied on each layout. Uppercasing uses the default locale, and the black weight
        // replaces the regular typeface set in onFinishInflate.
        tv.text = text.uppercase(Locale.getDefault())
        tv.useSourceSansBlack()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // tv is assigned only here, so onLayout depends on this having run first.
        tv = findViewById<TextView>(R.id.menu_text).also {
            it.useSourceSans()
        }
    }
}

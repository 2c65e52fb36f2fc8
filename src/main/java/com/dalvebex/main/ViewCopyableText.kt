/*
 * A tappable row with a ripple background that inflates its own layout and copies a stored value
 * to the clipboard. setText changes only the visible text, and setCopyableText sets what a tap
 * copies. The click handler installed in onFinishInflate copies the value and shows a toast once
 * both label and text are set.
 */
package com.dalvebex.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvebex.R
import com.dalvebex.toast

class ViewCopyableText : LinearLayout {

    private lateinit var tv: TextView
    private lateinit var ic: ImageView
    /**
     * Both stay null until setCopyableText runs; until then, taps do nothing.
     */
    private var textToCopy: String? = null
    private var labelToCopy: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews(context)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val value = TypedValue()
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
    }

    private fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_copyable_text, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ic = findViewById<ImageView>(R.id.icon)
        tv = findViewById<TextView>(R.id.text)

        setOnClickListener {
            if(textToCopy != null && labelToCopy != null) {
                copyToClipboard(labelToCopy!!, textToCopy!!)
                // With the label "user id", the toast reads "user id copied!".
                context.toast(labelToCopy + " copied!")
            }
        }
    }

    fun setCopyableText(label: String, text: String) {
        textToCopy = text
        labelToCopy = label
    }

    /**
     * Needs onFinishInflate to have assigned tv; the copied value is unaffected.
     */
    fun setText(text: String) {
        tv.text = text
    }

    private fun copyToClipboard(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label becomes the clip's description, and the text is the copied plain-text content.
        clipboard.setPrimaryClip(ClipData.newPlainText(label , text))
    }
}

/*
 * Shows a page from the URL held in a string resource inside a transparent web view. When the
 * Bundle flag is true, every touch on the web view is swallowed, and lifting the finger pushes a
 * new ControllerWeather built with false onto the callback, where the page can be used normally.
 */
package com.dalvebex.weather

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerWeatherBinding

class ControllerWeather(args: Bundle) : BaseController(args) {

    private lateinit var binding: ControllerWeatherBinding

    /**
     * Packs the flag into the Bundle so it travels in args to the primary constructor.
     */
    constructor(clickable : Boolean) : this(Bundle().apply {
        putBoolean(ARGS_CLICKABLE, clickable)
    })

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_weather, container, false)

        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // catch click and open a non-clickable weather controller
        if (args.getBoolean(ARGS_CLICKABLE)) {
            binding.webView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    callback?.pushController(ControllerWeather(false))
                }
                // Returning true consumes every touch, so in clickable mode the page itself never
                // scrolls or reacts.
                true
            }
        }

        binding.webView.loadUrl(applicationContext!!.getString(R.string.link_weather))

        return binding.root
    }

    companion object {
        private const val ARGS_CLICKABLE = "ARGS_CLICKABLE"
    }
}

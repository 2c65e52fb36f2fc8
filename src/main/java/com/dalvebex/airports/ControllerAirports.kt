/*
 * Shows a web page inside a screen controller: when its view is created, it inflates a data-bound
 * layout, makes the web view's background transparent, turns on JavaScript and loads a fixed
 * remote page, then returns the layout root to the base controller.
 */
package com.dalvebex.airports

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerAirportsBinding

class ControllerAirports(args: Bundle) : BaseController(args) {

    /**
     * Set only in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: ControllerAirportsBinding

    constructor() : this(Bundle.EMPTY)

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_airports, container, false)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.apply {
            javaScriptEnabled = true
        }
        binding.webView.loadUrl("https://www.station.example/api/apps.content/sys/getDynamicAirport.php?vers=1.1.0&dev=Android")

        return binding.root
    }
}

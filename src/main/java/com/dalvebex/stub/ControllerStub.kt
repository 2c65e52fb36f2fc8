/*
 * Shows a placeholder screen displaying one name: the String constructor stores it in a new
 * arguments Bundle, and onCreateView inflates the layout and puts the name into the stubName view.
 */
package com.dalvebex.stub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalvebex.R
import com.dalvebex.base.BaseController
import com.dalvebex.databinding.ControllerStubBinding

class ControllerStub(args: Bundle) : BaseController(args) {

    constructor(stubName: String) : this(
        Bundle().apply {
            putSerializable(ARGS_STUB_NAME, stubName)
        }
    )

    companion object {
        val ARGS_STUB_NAME = "stubName"
    }

    lateinit var binding : ControllerStubBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.controller_stub, container, false)
        // Falls back to a fixed label when the Bundle holds no string under this key.
        val stubName = (args.getString(ARGS_STUB_NAME) ?: "Just a bundle")
        binding.stubName.text = stubName
        return binding.root
    }
}

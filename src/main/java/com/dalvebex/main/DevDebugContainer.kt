/*
 * Binds the developer settings panel to the injected storage and developer config. Construction
 * fills the panel at once: it shows the stored user id as copyable text, and it mirrors the
 * dev-toasts flag into a checkbox.
 */
package com.dalvebex.main

import com.dalvebex.config.IDevConfig
import com.dalvebex.databinding.IncludeDeveloperSettingsBinding
import de.dalvebex.data.IStorage
import org.koin.core.KoinComponent
import org.koin.core.inject

class DevDebugContainer(devDebug: IncludeDeveloperSettingsBinding) : KoinComponent {

    private val storage: IStorage by inject()
    private val devConfig: IDevConfig by inject()

    init {
        initUserIdButton(devDebug)
        initToastsCheckBox(devDebug)
    }

    private fun initToastsCheckBox(devDebug: IncludeDeveloperSettingsBinding) {
        val areDevToastsEnabled = devConfig.areDevToastsEnabled()
        devDebug.debugToasts.isChecked = areDevToastsEnabled
        // The checked state is set before the listener is attached, so the initial value is not
        // written back to devConfig.
        devDebug.debugToasts.setOnCheckedChangeListener { _, checked -> devConfig.devToastsVisible(checked) }
    }

    private fun initUserIdButton(devDebug: IncludeDeveloperSettingsBinding) {
        val userId = storage.userId
        devDebug.userId.setCopyableText("user id", userId)
        devDebug.userId.setText("UserId: $userId")
    }
}

/*
 * Hosts the Conductor router and connects it to the audio service, the remote config and the
 * developer drawer. onCreate starts and binds the audio service and hands its controls to the
 * shared PlayerDelegate. It then waits for the remote config fetch, whose success or failure
 * installs the main controller as root, and builds the developer panel. Controllers call back
 * through ControllerCallback to push screens or to refresh the drawer lock.
 */
package com.dalvebex.main

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.dalvebex.R
import com.dalvebex.audio.AudioService
import com.dalvebex.base.ControllerCallback
import com.dalvebex.config.IDevConfig
import com.dalvebex.config.IRemoteConfig
import com.dalvebex.databinding.ActivityMainBinding
import com.dalvebex.playlist.PlayerDelegate
import com.dalvebex.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity(), ControllerCallback {

    private lateinit var binding: ActivityMainBinding
    private lateinit var router: Router
    private val playerControls: PlayerDelegate by inject()
    private var bound = false
    private val remoteConfig: IRemoteConfig by inject()
    private val devConfig: IDevConfig by inject()
    private var devDebugContainer: DevDebugContainer? = null

    private val audioConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // A null binder leaves bound false and the delegate is not notified.
            service ?: return

            val playerBinder = service as AudioService.PlayerBinder
            val radioPlayer = playerBinder.controls
            playerControls.onConnected(radioPlayer)
            bound = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            playerControls.onDisconnected()
            bound = false
        }
    }
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The router restores its back stack from savedInstanceState, so after recreation a root
        // may already exist.
        router = Conductor.attachRouter(this, binding.container, savedInstanceState)

        bindAudioService()
        subscribeToRemoteConfig()
        initDebugView()
    }

    private fun initDebugView() {
        devDebugContainer = DevDebugContainer(binding.devDebug)
        refreshDevMenu()
    }

    /**
     * With dev mode off, the drawer is locked closed, so swiping cannot open the developer panel.
     * Dev mode is read only when this runs, so a later change needs another call.
     */
    override fun refreshDevMenu() {
        val mode =
            if (devConfig.isDevModeOn())
                DrawerLayout.LOCK_MODE_UNLOCKED
            else
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED

        binding.drawer.setDrawerLockMode(mode)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(audioConnection)
        subs.clear()

        bound = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun subscribeToRemoteConfig() {
        val d =
            remoteConfig.observeFetched()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addRootController() }, { e ->
                    addRootController()
                    val message = e.message ?: e.localizedMessage
                    // Falls back to localizedMessage, then to empty toast text when both are null.
                    toast(message ?: "")
                })

        subs.add(d)
    }

    private fun addRootController() {
        // Checking for an existing root keeps a restored back stack intact and makes repeated
        // calls harmless.
        if (!router.hasRootController()) {
            val main = ControllerMain()
            router.setRoot(RouterTransaction.with(main))
        }
    }

    private fun bindAudioService() {
        Intent(this, AudioService::class.java).also { intent ->
            intent.action = AudioService.START_FOREGROUND_ACTION
            // Starting the service first matters: bindService below passes flags 0, without
            // BIND_AUTO_CREATE, so binding alone would not create the service.
            startService(intent)
        }

        Intent(this, AudioService::class.java).also { intent ->
            bindService(intent, audioConnection, 0)
        }
    }

    override fun onBackPressed() {
        // The router pops its own stack first; the activity's default back behavior runs only when
        // the router has nothing to pop.
        if(!router.handleBack()) {
            super.onBackPressed()
        }
    }

    override fun pushController(controller: Controller, changeHandler: ControllerChangeHandler) {
        // The same handler animates both the push and the later pop of this controller.
        router.pushController(RouterTransaction.with(controller)
            .pushChangeHandler(changeHandler)
            .popChangeHandler(changeHandler))
    }

}

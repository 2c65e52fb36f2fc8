/*
 * Sets up dependency injection with Koin and runs the app's startup steps. myModule registers use
 * cases, configs, reporting, storage and network APIs as singletons shared across the app, while
 * view models and the audio presenter are factories built anew on each request. onCreate stores
 * the static App reference first, then starts Koin, initializes API, storage and internal config,
 * and fetches remote config.
 */
package com.dalvebex

import android.app.Application
import com.dalvebex.audio.AudioContract
import com.dalvebex.audio.AudioPresenter
import com.dalvebex.config.DevConfig
import com.dalvebex.config.IDevConfig
import com.dalvebex.config.IInternalConfig
import com.dalvebex.config.IRemoteConfig
import com.dalvebex.config.InternalConfig
import com.dalvebex.config.RemoteConfig
import com.dalvebex.domain.EventsUseCase
import com.dalvebex.domain.IEventsUseCase
import com.dalvebex.domain.INewsUseCase
import com.dalvebex.domain.IPlaylistUseCase
import com.dalvebex.domain.IPodcastsUseCase
import com.dalvebex.domain.IRadioUseCase
import com.dalvebex.domain.IWebcamsUseCase
import com.dalvebex.domain.NewsUseCase
import com.dalvebex.domain.PlaylistUseCase
import com.dalvebex.domain.PodcastsUseCase
import com.dalvebex.domain.RadioUseCase
import com.dalvebex.domain.WebcamsUseCase
import com.dalvebex.events.VmEvents
import com.dalvebex.news.ViewModelNews
import com.dalvebex.playlist.PlayerDelegate
import com.dalvebex.playlist.VmPlaylists
import com.dalvebex.podcasts.VmPodcasts
import com.dalvebex.reporting.BaseReportingService
import com.dalvebex.reporting.EventsReporting
import com.dalvebex.webcams.VmWebcams
import com.google.firebase.FirebaseApp
import de.dalvebex.data.API
import de.dalvebex.data.BetterRadioApi
import de.dalvebex.data.IStorage
import de.dalvebex.data.MetaSourceApi
import de.dalvebex.data.RadioApi
import de.dalvebex.data.Storage
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import java.util.UUID

val myModule = module {
    // Each get() is resolved by the constructor parameter's type, so every such type has to be
    // registered in this module, the only one loaded.
    single<IRadioUseCase> { RadioUseCase(get(), get(), get()) }
    single<IEventsUseCase> { EventsUseCase(get()) }
    single<IWebcamsUseCase> { WebcamsUseCase(get()) }
    single<INewsUseCase> { NewsUseCase(get()) }
    single<IPlaylistUseCase> { PlaylistUseCase(get()) }
    single<IPodcastsUseCase> { PodcastsUseCase(get()) }

    single<IRemoteConfig> { RemoteConfig(get()) }
    single<IInternalConfig> { InternalConfig() }
    // App.app is read only when this single is first requested, which works because onCreate
    // assigns it before starting Koin.
    single<IDevConfig> { DevConfig(App.app) }

    single<IUserModel> { UserModel() }

    single<EventsReporting> { EventsReporting(get(), get(), get()) }

    single<BaseReportingService> { BaseReportingService() }
    single<PlayerDelegate> { PlayerDelegate() }

    // These singles read API's properties on first request, not when the module is built.
    single<RadioApi> { API.radioApi }
    single<BetterRadioApi> { API.betterRadioApi }
    single<MetaSourceApi> { API.metaSourceApi }

    single<IStorage> { Storage() }

    factory { ViewModelNews(get()) }
    factory { VmWebcams(get()) }
    factory { VmEvents(get()) }
    factory { VmPlaylists(get()) }
    factory { VmPodcasts(get()) }

    // The service is not in the graph, so the caller must pass it as a Koin parameter when asking
    // for a presenter.
    factory<AudioContract.Presenter> { (service: AudioContract.Service) ->
        AudioPresenter(
            service,
            get()
        )
    }
}

class App : Application() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        FirebaseApp.initializeApp(this)

        // Koin can be started only once per process; a second startKoin call throws.
        val koin = startKoin {
            androidContext(this@App)
            modules(myModule)
        }.koin

        API.init(this)

        // Storage is initialized before its userId is read below.
        val storage = koin.get<IStorage>()
        storage.init(this)
        // Nothing else creates the user id, so the first start stores a random one.
        if (storage.userId.isEmpty()) storage.userId = UUID.randomUUID().toString()

        koin.get<IInternalConfig>().init(this)
        // MainActivity shows the main screen once this fetch has answered.
        koin.get<IRemoteConfig>().fetch()
    }
}

/*
 * Runs an Android service that plays internet radio streams through an ExoPlayer and mirrors
 * playback in a custom notification. On creation it asks the injected presenter for stations, and
 * the presenter answers through setStations, which fills the stations list, picks a starting index
 * and publishes a state on playerStateLive. Bound clients get the controls through PlayerBinder,
 * and notification buttons send PREV, PLAY and NEXT intents into onStartCommand; both paths end in
 * play, pause, next or previous. The player is built lazily in createPlayer, so
 * START_FOREGROUND_ACTION or PLAY_ACTION must have been handled before any method that reads
 * player. Player callbacks and a song-title poll keep the notification and the published state in
 * step with latestStationIx.
 */
package com.dalvebex.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.dalvebex.BuildConfig
import com.dalvebex.R
import com.dalvebex.Resource
import com.dalvebex.Status
import com.dalvebex.audio.PlayerControls.PlayerState
import com.dalvebex.main.MainActivity
import de.dalvebex.data.RadioStation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Collections

/**
 * Serves two sides: PlayerControls for bound clients and the notification, and
 * AudioContract.Service for the presenter, which calls setStations back.
 */
class AudioService : Service(), PlayerControls, AudioContract.Service {


    /**
     * Intent actions matched in onStartCommand; PLAY, PREV and NEXT are attached to the
     * notification buttons and STOP_FOREGROUND to the notification's delete intent.
     */
    companion object {
        // For a notification
        const val START_FOREGROUND_ACTION = "de.tvsmiles.radio.action.START_FOREGROUND"
        const val STOP_FOREGROUND_ACTION = "de.tvsmiles.radio.action.STOP_FOREGROUND_ACTION"
        const val MAIN_ACTION = "de.tvsmiles.radio.action.MAIN_ACTION"

        const val PLAY_ACTION = "de.tvsmiles.radio.action.PLAY_ACTION"
        const val NEXT_ACTION = "de.tvsmiles.radio.action.NEXT_ACTION"
        const val PREV_ACTION = "de.tvsmiles.radio.action.PREV_ACTION"

        // For a media player
        const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000
        const val DEFAULT_READ_TIMEOUT_MILLIS = 15 * 1000

        /**
         * Shared by startForeground, notify and the Glide NotificationTarget, so all three replace
         * the same notification.
         */
        const val NOTIFICATION_ID = 123213
    }

    private val LOG_TAG = "AudioService"

    /**
     * A BehaviorProcessor replays its latest state to each new subscriber; pollSongName reads its
     * current value to re-emit it with updated station data.
     */
    override val playerStateLive = BehaviorProcessor.createDefault(PlayerState.init<RadioStation>())

    /**
     * Each single call locks the list; setStations clears and refills it on every successful load,
     * and playStation may append stations to it.
     */
    override val stations: MutableList<RadioStation> = Collections.synchronizedList(arrayListOf<RadioStation>())

    private lateinit var player: SimpleExoPlayer

    /**
     * Koin resolves this on first access with the service as its parameter, which happens in
     * onCreate.
     */
    private val presenter: AudioContract.Presenter by inject { parametersOf(this) }

    /**
     * Set on bind and rebind, cleared on unbind; STOP_FOREGROUND_ACTION stops the service only
     * while this is false.
     */
    private var bound = false

    /**
     * Guards createPlayer so one player is built per service, and tells onDestroy whether there is
     * a player to release.
     */
    private var initialized = false

    /**
     * Index into stations of the current station; setStations resets it to 0, and next and
     * previous wrap it around the list size.
     */
    private var latestStationIx = 0

    /** The station whose stream the player was last prepared with. */
    private var preparedStation: RadioStation? = null

    private var handler: Handler = Handler()

    /**
     * Holds the current song-title subscription; it is disposed before each new poll and on pause,
     * reload and destroy, so only one poll runs at a time.
     */
    var pollingSub: Disposable? = null

    private var notification: Notification? = null

    /**
     * Both layouts are rebuilt by every showNotification call; resetNotificationWithState changes
     * only their play icons before the notification is rebuilt.
     */
    private var views: RemoteViews? = null
    private var bigViews: RemoteViews? = null


    /**
     * Reads the list directly, so with an empty list it throws IndexOutOfBoundsException.
     */
    override val currentStation
        get() = stations[latestStationIx]

    /**
     * Loading is published before the request so subscribers see it until setStations replaces it.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(LOG_TAG, "service request stations")
        playerStateLive.onNext(PlayerState.loading())
        presenter.loadStations()
    }

    /**
     * Returns a new binder per call, but each binder's controls is this same service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(LOG_TAG, "service onBind")
        bound = true
        return PlayerBinder()
    }

    override fun onRebind(intent: Intent?) {
        Log.d(LOG_TAG, "service onRebind")
        bound = true
        super.onRebind(intent)
    }

    /**
     * Returning true makes the system call onRebind, not onBind, when a client binds again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(LOG_TAG, "service onUnbind")
        bound = false
        return true
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it; an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(LOG_TAG, "service onStartCommand ${intent?.action} / $intent")

        val action = intent?.action

        // A start without an action has nothing to act on, so the service stops itself.
        if (action == null) {
            stopSelf()
            return Service.START_NOT_STICKY
        }

        when (action) {
            // A repeated start is ignored; this only builds the player and posts no notification.
            START_FOREGROUND_ACTION -> {
                if (initialized) {
                    return Service.START_NOT_STICKY
                }

                createPlayer()

                initialized = true
            }
            // Toggles on the player's intent rather than its actual state. On a fresh player
            // playWhenReady is false, so continuePlaying runs, finds no prepared station and falls
            // through to play.
            PLAY_ACTION -> {
                if (!initialized) {
                    createPlayer()
                    initialized = true
                }
                if (player.playWhenReady) {
                    pause()
                } else {
                    continuePlaying()
                }
            }
            PREV_ACTION -> previous()
            NEXT_ACTION -> next()
            // Removes foreground status and the notification; a bound service keeps running until
            // its clients unbind.
            STOP_FOREGROUND_ACTION -> {
                Log.i(LOG_TAG, "Received Stop Foreground Intent")
                handler.removeCallbacksAndMessages(null)
                stopForeground(true)

                if (!bound) {
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    @Suppress("DEPRECATION")
    private fun createPlayer() {
        player = SimpleExoPlayer.Builder(applicationContext).build()

        player.addListener(object : Player.EventListener {
            // An error while playback is wanted re-prepares the current station's stream through
            // play; while paused the error is only logged.
            override fun onPlayerError(error: ExoPlaybackException) {
                Log.d(LOG_TAG, "onPlayerError ${error.javaClass.simpleName} ${error.cause.toString()}")
                if (player.playWhenReady) {
                    play() // retry on error while playing
                }
            }

            // Maps the ExoPlayer state plus playWhenReady to a PlayerState and refreshes the
            // notification; for example STATE_READY with playWhenReady false publishes paused, and
            // STATE_BUFFERING with it true publishes buffering.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Log.d(LOG_TAG, "onPlayerStateChanged $playWhenReady $playbackState")
                // After a load with no stations there is nothing to show the state for.
                val station = stations.getOrNull(latestStationIx) ?: return
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        updateNotification(station)
                        playerStateLive.onNext(if (playWhenReady)
                            PlayerState.buffering(station)
                        else
                            PlayerState.paused(station))
                    }
                    Player.STATE_ENDED -> TODO()
                    Player.STATE_IDLE -> {
                        updateNotification(station)
                        playerStateLive.onNext(PlayerState.idle(station))
                    }
                    Player.STATE_READY -> {
                        updateNotification(station)
                        playerStateLive.onNext(if (playWhenReady)
                            PlayerState.playing(station)
                        else
                            PlayerState.paused(station))
                    }
                }
            }

            // This and the following callbacks only log and do not touch state.
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                Log.d(LOG_TAG, "onTracksChanged")
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                Log.d(LOG_TAG, "onLoadingChanged($isLoading)")
            }

            override fun onPositionDiscontinuity(reason: Int) {
                Log.d(LOG_TAG, "onPositionDiscontinuity")
            }

            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                Log.d(LOG_TAG, "onTimelineChanged")
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                Log.d(LOG_TAG, "onPlaybackParametersChanged")
            }

            override fun onSeekProcessed() {
                Log.d(LOG_TAG, "onSeekProcessed")
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                Log.d(LOG_TAG, "onShuffleModeEnabledChanged")
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                Log.d(LOG_TAG, "onRepeatModeChanged")
            }
        })
    }

    /**
     * Passing update=true makes refreshNotification use playWhenReady as ongoing, so a paused
     * player loses foreground status.
     */
    private fun updateNotification(station: RadioStation) {
        showNotification(station, true)
    }


    /**
     * Builds fresh layouts for the given station. All three buttons target this service with
     * distinct actions. Both layouts get the pause icon here; only resetNotificationWithState,
     * reached from pause, swaps in the play icon.
     */
    private fun showNotification(station: RadioStation, update: Boolean = false) {
        views = RemoteViews(packageName, R.layout.notification_audio)
        bigViews = RemoteViews(packageName, R.layout.notification_audio_expanded)

        val prevIntent = Intent(this, AudioService::class.java)
        prevIntent.action = PREV_ACTION
        val piPrev = PendingIntent.getService(this, 0, prevIntent, 0)

        val playIntent = Intent(this, AudioService::class.java)
        playIntent.action = PLAY_ACTION
        val piPlay = PendingIntent.getService(this, 0, playIntent, 0)

        val nextIntent = Intent(this, AudioService::class.java)
        nextIntent.action = NEXT_ACTION
        val piNext = PendingIntent.getService(this, 0, nextIntent, 0)

        // Prefers the song title and falls back to the slogan when the title is null or blank; for
        // example a title of " " shows the slogan. let runs even on null because isNullOrBlank
        // accepts null.
        val title = station.song?.songtitle.let { if (it.isNullOrBlank()) station.StationSlogan else station.song?.songtitle }

        views?.let { v ->
            v.setOnClickPendingIntent(R.id.status_bar_play, piPlay)
            v.setOnClickPendingIntent(R.id.status_bar_next, piNext)
            v.setOnClickPendingIntent(R.id.status_bar_prev, piPrev)
            v.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause)
            v.setImageViewResource(R.id.status_bar_prev, R.drawable.ic_skip_previous)
            v.setImageViewResource(R.id.status_bar_next, R.drawable.ic_skip_next)
            v.setTextViewText(R.id.status_bar_track_name, title)
            v.setTextViewText(R.id.status_bar_artist_name, station.StationName)
        }

        bigViews?.let { v ->
            v.setOnClickPendingIntent(R.id.status_bar_play, piPlay)
            v.setOnClickPendingIntent(R.id.status_bar_next, piNext)
            v.setOnClickPendingIntent(R.id.status_bar_prev, piPrev)
            v.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause)
            v.setImageViewResource(R.id.status_bar_next, R.drawable.ic_skip_next)
            v.setImageViewResource(R.id.status_bar_prev, R.drawable.ic_skip_previous)
            // The expanded layout swaps the order: station name on the track line, title on the
            // artist line, slogan on the album line.
            v.setTextViewText(R.id.status_bar_track_name, station.StationName)
            v.setTextViewText(R.id.status_bar_artist_name, title)
            v.setTextViewText(R.id.status_bar_album_name, station.StationSlogan)
        }

        // With update false, ongoing keeps its default of true and the notification is posted in
        // the foreground.
        if (update) {
            refreshNotification(player.playWhenReady)
        } else {
            refreshNotification()
        }
    }

    /**
     * Updates only the play icons on the layouts from the last showNotification; if none was
     * built, the null-safe calls skip them. It then refreshes with ongoing equal to the player's
     * intent.
     */
    private fun resetNotificationWithState() {
        val playing = player.playWhenReady
        if (playing) {
            views?.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause)
            bigViews?.setImageViewResource(R.id.status_bar_play, R.drawable.ic_pause)
        } else {
            views?.setImageViewResource(R.id.status_bar_play, R.drawable.ic_play)
            bigViews?.setImageViewResource(R.id.status_bar_play, R.drawable.ic_play)
        }

        refreshNotification(playing)
    }

    /**
     * Wraps the current layouts in a notification that opens MainActivity on tap and sends
     * STOP_FOREGROUND_ACTION on dismissal. When ongoing it becomes the foreground notification;
     * otherwise foreground status is dropped and the same id is posted with notify, so it stays
     * visible. The logo load follows either way.
     */
    private fun refreshNotification(ongoing: Boolean = true) {

        val pi = PendingIntent.getActivity(this, 0,
                Intent(this, MainActivity::class.java), 0)

        val piStop = PendingIntent.getService(this, 0,
                Intent(this, AudioService::class.java).apply {
                    action = AudioService.STOP_FOREGROUND_ACTION
                }, 0)

        // Android O and later require a channel; creating a channel whose id already exists does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId =
                    createNotificationChannel("dalvebex", "Example radio")

            notification = Notification.Builder(this, channelId)
                    .setSmallIcon(getNotificationIcon())
                    .setCustomBigContentView(bigViews)
                    .setCustomContentView(views)
                    .setPriority(Notification.PRIORITY_MAX)
                    .build()
        } else {
            // Older platforms take the custom layouts through the contentView and bigContentView
            // fields.
            notification = Notification.Builder(this)
                    .setSmallIcon(getNotificationIcon())
                    .setPriority(Notification.PRIORITY_MAX)
                    .build()

            notification?.contentView = views
            notification?.bigContentView = bigViews
        }

        notification?.apply {
            deleteIntent = piStop
            contentIntent = pi
            if (ongoing) startForeground(NOTIFICATION_ID, this)
            else {
                // Below Lollipop, true removes the notification as well, and the notify call below
                // posts it again.
                @Suppress("DEPRECATION")
                stopForeground(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nManager.notify(NOTIFICATION_ID, this)
            }

            loadImage(this)
        }

    }

    /**
     * Posts to the main looper, where Glide loads the current station's logo as a bitmap. The
     * NotificationTarget sets it on the album art view of bigViews and re-notifies under
     * NOTIFICATION_ID. The station is read by index when the post runs, not taken from the caller.
     */
    private fun loadImage(notification: Notification) {
        Handler(Looper.getMainLooper())
                .post {
                    val notiTarget =
                            NotificationTarget(this, R.id.status_bar_album_art, bigViews, notification, NOTIFICATION_ID)

                    val requestOptions = RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                    Glide.with(this)
                            .asBitmap()
                            .load(stations.getOrNull(latestStationIx)?.StationLogo)
                            .apply(requestOptions)
                            .into(notiTarget)

                }
    }

    /**
     * Uses the application's own icon as the small icon.
     */
    private fun getNotificationIcon(): Int {
        return application.applicationInfo.icon
    }

    /**
     * Default importance with sound disabled and public lockscreen visibility; the channel id is
     * returned unchanged to the builder.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT)
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        chan.lightColor = Color.BLUE
        chan.setSound(null, null)
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    @Suppress("DEPRECATION")
    private fun getMediaSourceForStation(url: String): MediaSource {
        val uri = Uri.parse(url)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val dataSourceFactory = DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getString(R.string.app_name) + BuildConfig.VERSION_CODE),
                bandwidthMeter)

        return ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
    }

    /**
     * Handles the presenter's result. ERROR publishes the given throwable or a fallback and leaves
     * the list as it was. LOADING is ignored.
     */
    override fun setStations(stations: Resource<List<RadioStation>>) {
        latestStationIx = 0

        when (stations.status) {
            Status.SUCCESS -> {
                this.stations.clear()

                // For null data, null != false is true, so null and empty lists both end here with
                // an empty list and an errorLoading state.
                if (stations.data?.isEmpty() != false) {
                    playerStateLive.onNext(PlayerState.errorLoading(Throwable(message = "Stations list is empty")))
                    return
                }

                this.stations.addAll(stations.data)

                // prefer the INSLFM station, fall back to the first one
                latestStationIx = this.stations.indexOfFirst { it.StationAlias == BuildConfig.DEFAULT_STATION_ALIAS }
                // indexOfFirst gives -1 when no station has the alias, so the first station is
                // used.
                if (latestStationIx == -1) latestStationIx = 0

                playerStateLive.onNext(PlayerState.ready(this.stations[latestStationIx]))
            }
            Status.ERROR -> {
                playerStateLive.onNext(
                        PlayerState.errorLoading(
                                stations.throwable ?: Throwable(message = "Stations list is empty")))
            }
            Status.LOADING -> {}
        }
    }


    /**
     * Returns silently when there is no station. Prefers the first stream with codec "MP3",
     * otherwise takes the first stream, so the station needs at least one stream. Buffering is
     * published before prepare, and preparedStation is recorded so continuePlaying can tell
     * whether the loaded stream matches the selection.
     */
    override fun play() {
        val station = stations.getOrNull(latestStationIx) ?: return
        val stream = station.AppStreams.filter { it.StreamCodec == "MP3" }.firstOrNull()
                ?: station.AppStreams.first()

        val streamPath = stream.StreamPath

        val mediaSource = getMediaSourceForStation(streamPath)

        playerStateLive.onNext(PlayerState.buffering(station))

        pollSongName(station)

        player.prepare(mediaSource)
        preparedStation = station

        Log.d(LOG_TAG, "starting $streamPath")

        player.playWhenReady = true
        updateNotification(stations[latestStationIx])
    }

    /**
     * Reports the intent to play, so it is also true while buffering or after an error.
     */
    override fun isPlaying(): Boolean {
        return player.playWhenReady
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread. Each song is written into
     * the station at the current index, the latest state is re-emitted with that station as data,
     * and the notification is refreshed. An error is logged and ends the poll.
     */
    private fun pollSongName(station: RadioStation) {
        pollingSub?.dispose()
        pollingSub = presenter.observeSong(station.metasource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val stationTemp = stations[latestStationIx]
                    stationTemp.song = it
                    playerStateLive.value?.let { currentPlayerState ->
                        playerStateLive.onNext(
                                currentPlayerState.copy(
                                        data = stationTemp))
                    }
                    updateNotification(stationTemp)
                }, {
                    Log.e(LOG_TAG, it.message ?: it.localizedMessage)
                })
    }

    private fun stopSongPolling() {
        pollingSub?.dispose()
    }

    /**
     * The prepared source stays in the player, so continuePlaying can resume it without preparing
     * again.
     */
    override fun pause() {
        player.playWhenReady = false
        stopSongPolling()
        resetNotificationWithState()
    }

    /**
     * Stops the poll, clears the presenter, and asks for stations again; setStations later
     * replaces the list and resets the index.
     */
    override fun reload() {
        stopSongPolling()
        presenter.clear()
        playerStateLive.onNext(PlayerState.loading())
        presenter.loadStations()
    }

    /**
     * Compares by identity. After a reload, setStations fills the list with the newly delivered
     * station objects, so unless the presenter returns the same instances, the check fails and
     * play prepares the stream again.
     */
    override fun continuePlaying() {
        // A station chosen while paused has no stream prepared yet: play it from the start.
        if (preparedStation !== stations.getOrNull(latestStationIx)) return play()
        player.playWhenReady = true
        val station = stations[latestStationIx]
        pollSongName(station)
        updateNotification(station)
    }

    /**
     * Appends an unknown station and selects it by equality. It starts playback only if the player
     * is already meant to play; otherwise the selection waits for continuePlaying.
     */
    override fun playStation(station: RadioStation) {
        if (!stations.contains(station)) stations.add(station)
        latestStationIx = stations.indexOf(station)

        if (player.playWhenReady) play()
    }

    /**
     * Wraps forward: with 3 stations, index 2 becomes 3 % 3 = 0. It starts playback even from a
     * paused state.
     */
    override fun next() {
        if (stations.size > 0) {
            latestStationIx++
            latestStationIx %= stations.size
            play()
        }
    }

    /**
     * Wraps backward: index 0 becomes -1 and then size - 1.
     */
    override fun previous() {
        if (stations.size > 0) {
            latestStationIx--
            if (latestStationIx < 0) latestStationIx = stations.size - 1
            play()
        }
    }

    /**
     * Releases the player only if one was built.
     */
    override fun onDestroy() {
        Log.d(LOG_TAG, "service destroy")
        super.onDestroy()

        stopSongPolling()

        presenter.clear()
        if (initialized) player.release()
    }


    /**
     * Inner class, so controls returns the enclosing service itself.
     */
    inner class PlayerBinder : Binder() {
        val controls: PlayerControls
            get() = this@AudioService
    }
}

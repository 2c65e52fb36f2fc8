/*
 * Wraps Firebase Remote Config and keeps a persisted copy of its values. `fetch` first loads the
 * last saved values into `cachedMap`, then configures, fetches and activates. After activation it
 * rewrites the cache and emits a result on `observeFetched`. Each getter prefers a value in
 * `cachedMap` and falls back to the live Firebase value.
 */
package com.dalvebex.config

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dalvebex.App
import com.dalvebex.BuildConfig
import com.dalvebex.R
import com.dalvebex.Resource
import com.dalvebex.Status
import de.dalvebex.data.IStorage
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class RemoteConfig(val storage: IStorage) : IRemoteConfig {

  private val TAG = "RemoteConfig"

  internal lateinit var remoteConfig: FirebaseRemoteConfig

  /**
   * A `BehaviorProcessor` replays the latest result, so a subscriber that arrives after the fetch
   * has finished still receives it.
   */
  internal var observeFetched: BehaviorProcessor<Resource<Any>> = BehaviorProcessor.create()
  /**
   * Takes only the first result, so later fetches are not reported. If none arrives within 6
   * seconds, the stream fails with a timeout error rather than emitting false.
   */
  override fun observeFetched(): Flowable<Boolean> {
    return observeFetched.firstElement().timeout(6, TimeUnit.SECONDS).toFlowable().map { it.status == Status.SUCCESS }
  }

  init {
    remoteConfig = FirebaseRemoteConfig.getInstance()
  }

  private fun initUserData() = FirebaseAnalytics.getInstance(App.app).run {
    setUserId(storage.userId)
    setUserProperty("os_version", Build.VERSION.SDK_INT.toString())
    setUserProperty("version_code", BuildConfig.VERSION_CODE.toString())
  }

  /**
   * Runs asynchronously. Getters may be called before it finishes; they then see whatever
   * `loadMap` restored, or else Firebase's current values.
   */
  override fun fetch() {
    initUserData()
    val configSettings = FirebaseRemoteConfigSettings.Builder().build()
    loadMap()
    remoteConfig.setConfigSettingsAsync(configSettings)
        .addOnCompleteListener {
          // Local defaults are applied only after the settings task completes, whether or not it
          // succeeded.
          remoteConfig.setDefaults(R.xml.remote_config_defaults)
          // `CACHE_TIME` is the minimum fetch interval in seconds. Within it, Firebase may serve
          // its own cached values instead of calling the server.
          remoteConfig.fetch(CACHE_TIME)
              .addOnFailureListener { exception ->
                FirebaseCrashlytics.getInstance().recordException(exception)
                FirebaseCrashlytics.getInstance().log("Error obtaining remote config")
                // On failure, the complete listener below also emits an error. Because
                // `observeFetched()` takes only the first element, a subscriber sees just one.
                observeFetched.onNext(Resource.error(exception))
              }
              .addOnCanceledListener {
                FirebaseCrashlytics.getInstance().recordException(Throwable("Remote config request was canceled"))
                FirebaseCrashlytics.getInstance().log("Remote config request was canceled")
                observeFetched.onNext(Resource.error(Throwable("firebase cancelled remote config")))
              }
              .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                  // `saveMap` runs whether or not activation succeeded, so the persisted cache
                  // always reflects the values Firebase holds at that moment.
                  remoteConfig.activate()
                      .addOnCompleteListener { res ->
                        saveMap()
                        observeFetched.onNext(if (res.isSuccessful) Resource.success(Any()) else Resource.error(res.exception
                            ?: Throwable("undefined error")))
                      }
                } else {
                  Log.e(TAG, "firebase remote config fetch failed")
                  observeFetched.onNext(Resource.error(Throwable("firebase remote config fetch failed")))
                }
              }
        }
  }

  override fun getRtaRootObjectName(): String {
    // A cached value is cast straight to `String`. A blank result, from either source, becomes
    // "rta_android".
    val value = if (cachedMap.containsKey("RTA_ROOT")) cachedMap["RTA_ROOT"] as String
    else remoteConfig.getString("RTA_ROOT")
    return if (value.isBlank()) "rta_android" else value
  }

  override fun getUnlockAdsCount(): Long {
    // Converting via `toString` accepts any numeric type that JSON parsing produced; for example,
    // a cached Integer 3 becomes "3" and then 3L.
    return if (cachedMap.containsKey("RTA_NO_OF_PRELOADS_UNLOCK")) cachedMap["RTA_NO_OF_PRELOADS_UNLOCK"].toString().toLong()
    else remoteConfig.getLong("RTA_NO_OF_PRELOADS_UNLOCK")
  }

  override fun getDefaultAdsCount(): Long {
    return if (cachedMap.containsKey("RTA_NO_OF_PRELOADS_NON_UNLOCK")) cachedMap["RTA_NO_OF_PRELOADS_NON_UNLOCK"].toString().toLong()
    else remoteConfig.getLong("RTA_NO_OF_PRELOADS_NON_UNLOCK")
  }

  override fun getRtaWebcamShowAfterXStreams(): Long {
    return if (cachedMap.containsKey("RTA_WEBCAM_SHOW_AFTER_X_STREAMS")) cachedMap["RTA_WEBCAM_SHOW_AFTER_X_STREAMS"].toString().toLong()
    else remoteConfig.getLong("RTA_WEBCAM_SHOW_AFTER_X_STREAMS")
  }

  override fun getRtaWebcamShowAfterXSeconds(): Long {
    return if (cachedMap.containsKey("RTA_WEBCAM_SHOW_AFTER_X_SECONDS")) cachedMap["RTA_WEBCAM_SHOW_AFTER_X_SECONDS"].toString().toLong()
    else remoteConfig.getLong("RTA_WEBCAM_SHOW_AFTER_X_SECONDS")
  }

  override fun getUseAdmobNativeAds(): Boolean {
    // Only the text "true", in any letter case, gives true; every other cached value gives false.
    return if (cachedMap.containsKey("NATIVE_ADS_ENTERTAINMENT_ENABLED")) cachedMap["NATIVE_ADS_ENTERTAINMENT_ENABLED"].toString().toBoolean()
    else remoteConfig.getBoolean("NATIVE_ADS_ENTERTAINMENT_ENABLED")
  }

  /**
   * Snapshot of the six tracked keys as Firebase currently reports them, ignoring `cachedMap`.
   */
  private fun getConfigsMap(): MutableMap<String, Any> {
    val out: MutableMap<String, Any> = HashMap()
    out["RTA_ROOT"] = remoteConfig.getString("RTA_ROOT")
    out["RTA_NO_OF_PRELOADS_NON_UNLOCK"] = remoteConfig.getLong("RTA_NO_OF_PRELOADS_NON_UNLOCK")
    out["RTA_NO_OF_PRELOADS_UNLOCK"] = remoteConfig.getLong("RTA_NO_OF_PRELOADS_UNLOCK")
    out["RTA_WEBCAM_SHOW_AFTER_X_STREAMS"] = remoteConfig.getLong("RTA_WEBCAM_SHOW_AFTER_X_STREAMS")
    out["RTA_WEBCAM_SHOW_AFTER_X_SECONDS"] = remoteConfig.getLong("RTA_WEBCAM_SHOW_AFTER_X_SECONDS")
    out["NATIVE_ADS_ENTERTAINMENT_ENABLED"] = remoteConfig.getBoolean("NATIVE_ADS_ENTERTAINMENT_ENABLED")
    return out
  }

  /**
   * Lists live Firebase values one per line as "key = value"; the order follows HashMap iteration
   * and is not fixed.
   */
  fun getInfoString(): String {
    val out: MutableMap<String, Any> = getConfigsMap()
    val sb = StringBuilder()
    for (key in out.keys) {
      sb.append(key).append(" = ").append(out[key]).append("\n")
    }
    return sb.toString()
  }

  /**
   * Replaces the whole in-memory cache with the live values, then stores it as one JSON string
   * under `CACHED_CONFIGS_KEY`.
   */
  internal fun saveMap() {
    cachedMap.clear()
    cachedMap.putAll(getConfigsMap())
    val preferences: SharedPreferences? = App.app.getSharedPreferences(PREFERENCES_CACHED_CONFIGS, Context.MODE_PRIVATE)
    if (preferences != null) {
      val jsonString = JSONObject(cachedMap).toString()
      val editor = preferences.edit()
      // The remove is applied first, and the second `apply` writes the new string, so the key ends
      // up holding the fresh JSON.
      editor.remove(CACHED_CONFIGS_KEY).apply()
      editor.putString(CACHED_CONFIGS_KEY, jsonString).apply()
    }
  }

  /**
   * Merges saved keys into `cachedMap` without clearing it first. If parsing fails, the error is
   * printed and any keys read before the failure stay in the cache.
   */
  private fun loadMap() {
    val preferences: SharedPreferences? = App.app.getSharedPreferences(PREFERENCES_CACHED_CONFIGS, Context.MODE_PRIVATE)
    if (preferences != null) {
      try {
        // With nothing saved, the default "{}" parses to an object with no keys, so the cache
        // stays unchanged.
        val jsonString = preferences.getString(CACHED_CONFIGS_KEY, JSONObject().toString())
        val jsonObject = JSONObject(jsonString)
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
          val key = keysItr.next()
          val value = jsonObject[key]
          cachedMap[key] = value
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Filled by `loadMap` and replaced by `saveMap`. The `init` block runs before this initialiser,
   * but it does not touch the map.
   */
  private var cachedMap: HashMap<String, Any> = HashMap()

  private companion object {
    private const val CACHE_TIME: Long = 1800 // 30 minutes

    private const val PREFERENCES_CACHED_CONFIGS = "config_cache"
    private const val CACHED_CONFIGS_KEY = "cached_map"
  }

}

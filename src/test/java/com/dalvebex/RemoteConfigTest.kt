/*
 * Checks RemoteConfig against its SharedPreferences cache config_cache, whose cached_map entry
 * holds the config as JSON. The first test expects the app start to fetch, activate and save six
 * keys, and expects the getters to return the defaults. The second writes other values into the
 * cache and expects a new RemoteConfig to serve them right after fetch. It then expects the active
 * values to replace them once the main looper has run.
 */
package com.dalvebex

import android.content.Context
import android.os.Looper
import com.dalvebex.config.IRemoteConfig
import com.dalvebex.config.RemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Shadows.shadowOf

class RemoteConfigTest : AppTest(), KoinComponent {

    private val cache get() = app.getSharedPreferences("config_cache", Context.MODE_PRIVATE)
    /**
     * Expected getter results in values() order. The getters must return Long, since 3L never
     * equals an Int 3.
     */
    private val defaults = listOf<Any>("rta_android", 3L, 1L, 3L, 30L, false)

    /**
     * Reads the six getters in the same order as defaults.
     */
    private fun values(config: IRemoteConfig) = with(config) {
        listOf<Any>(getRtaRootObjectName(), getUnlockAdsCount(), getDefaultAdsCount(),
            getRtaWebcamShowAfterXStreams(), getRtaWebcamShowAfterXSeconds(), getUseAdmobNativeAds())
    }

    /**
     * Throws if nothing has been saved yet.
     */
    private fun saved() = JSONObject(cache.getString("cached_map", null)!!)

    @Test
    fun theAppFetchesActivatesAndSavesTheConfig() {
        // Lets main-thread work queued at app start finish before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()
        val config = get<IRemoteConfig>()
        // assertResult(true) means exactly one value, true, followed by completion.
        config.observeFetched().test().assertResult(true)
        val json = saved()
        // Every saved value is compared as a string, whatever its JSON type.
        assertEquals(mapOf("RTA_ROOT" to "rta_android", "RTA_NO_OF_PRELOADS_UNLOCK" to "3",
            "RTA_NO_OF_PRELOADS_NON_UNLOCK" to "1", "RTA_WEBCAM_SHOW_AFTER_X_STREAMS" to "3",
            "RTA_WEBCAM_SHOW_AFTER_X_SECONDS" to "30", "NATIVE_ADS_ENTERTAINMENT_ENABLED" to "false"),
            json.keys().asSequence().associateWith { json[it].toString() })
        assertEquals(defaults, values(config))
    }

    @Test
    fun theCachedMapIsPreferredUntilAFetchSavesTheActiveValues() {
        shadowOf(Looper.getMainLooper()).idle()
        // Starts from the saved map and overwrites all six keys, numbers as ints and the flag as a
        // boolean.
        val json = saved().put("RTA_ROOT", "cached_root").put("RTA_NO_OF_PRELOADS_UNLOCK", 7)
            .put("RTA_NO_OF_PRELOADS_NON_UNLOCK", 8).put("RTA_WEBCAM_SHOW_AFTER_X_STREAMS", 9)
            .put("RTA_WEBCAM_SHOW_AFTER_X_SECONDS", 45).put("NATIVE_ADS_ENTERTAINMENT_ENABLED", true)
        // commit finishes the write before RemoteConfig reads the cache.
        cache.edit().putString("cached_map", json.toString()).commit()
        val config = RemoteConfig(get())
        config.fetch()
        // Right after fetch, before the looper runs, the cached values win, and ints come back as
        // Long.
        assertEquals(listOf<Any>("cached_root", 7L, 8L, 9L, 45L, true), values(config))

        // Once the fetch completes, the active values replace the cached ones in memory and in the
        // cache, so a fresh instance reads the defaults too.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(defaults, values(config))
        assertEquals("rta_android", saved()["RTA_ROOT"])
        assertEquals(defaults, values(RemoteConfig(get()).apply { fetch() }))
    }
}

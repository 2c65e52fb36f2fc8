/*
 * Builds one OkHttp client and two Retrofit instances on it, then publishes three service proxies
 * through lateinit properties. init must run before any proxy is read, because reading one earlier
 * throws UninitializedPropertyAccessException. BetterRadioApi talks to the api host, while
 * RadioApi and MetaSourceApi share the www host.
 */
package de.dalvebex.data

import android.content.Context
import com.readystatesoftware.chuck.ChuckInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

object API {

    /**
     * All three timeouts are in milliseconds, so 25000 means 25 seconds.
     */
    private const val CONNECTION_TIMEOUT = 25000L
    private const val READ_TIMEOUT = 25000L
    /**
     * The call timeout spans the whole request, so connect and read together are capped at 25
     * seconds.
     */
    private const val CALL_TIMEOUT = 25000L

    lateinit var betterRadioApi: BetterRadioApi
    lateinit var radioApi: RadioApi
    lateinit var metaSourceApi: MetaSourceApi

    /**
     * The base URLs come from the system properties dalvebex.api.url and dalvebex.www.url, whose
     * defaults are the station's servers.
     */
    fun init(context: Context)
    {
        // Both Retrofit instances share this client, and so its interceptor and timeouts.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(ChuckInterceptor(context)) // add debuging interceptor
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .callTimeout(CALL_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()

        val apiRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("dalvebex.api.url", "https://api.sample-station.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

        betterRadioApi = apiRetrofit.create(BetterRadioApi::class.java)

        // A second instance is needed because each Retrofit instance has a single base URL.
        val wwwRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("dalvebex.www.url", "https://www.sample-station.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

        radioApi = wwwRetrofit.create(RadioApi::class.java)
        metaSourceApi = wwwRetrofit.create(MetaSourceApi::class.java)
    }


}

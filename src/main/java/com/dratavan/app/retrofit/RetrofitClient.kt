/*
 * Builds one shared Retrofit setup on first access to instance and hands out RetrofitInterface
 * implementations from it. The setup joins a lenient Gson converter, an OkHttp client with
 * 60-second connect, read and write timeouts, and the base URL. The constructor is private, so
 * every caller goes through instance or getInstance and shares one Retrofit and one OkHttp client.
 */
package com.dratavan.app.retrofit

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor() {
    private val retrofit: Retrofit

    /**
     * Each read calls retrofit.create, so every caller gets a new proxy backed by the same
     * Retrofit. The JvmName keeps this getter's JVM name apart from the explicit getApi below,
     * which would otherwise clash.
     */
    @get:JvmName("apiProxy")
    val api: RetrofitInterface
        get() = retrofit.create(RetrofitInterface::class.java)

    fun getApi(): RetrofitInterface = api

    companion object {

        // Must end with a slash so relative paths such as "v6/authping" resolve under /api/ and
        // don't replace its last segment. The system property dratavan.api.url points runs and tests at
        // another server.
        private val BASE_URL = System.getProperty("dratavan.api.url", "https://api.voiceapp.example/api/")!!
        private var retrofitClient: RetrofitClient? = null

        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: RetrofitClient
            /**
             * Synchronized makes the null check and the creation one step, so threads racing on
             * the first call still end up sharing a single client.
             */
            @Synchronized get() {
                if (retrofitClient == null) {
                    retrofitClient = RetrofitClient()
                }
                return retrofitClient!!
            }

        @JvmStatic
        fun getInstance(): RetrofitClient = instance
    }

    init {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }
}

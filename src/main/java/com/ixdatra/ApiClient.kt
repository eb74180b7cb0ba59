package com.ixdatra

import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiClient {
    private val okHttpLazy = lazy { createOkHttpClient() }

    private val retrofitLazy = lazy { createRetrofit() }

    /**
     * OkHttp runs interceptors in the order they are added, so the logged request already carries
     * the added headers.
     */
    private fun createOkHttpClient() = OkHttpClient.Builder().run {
        addInterceptor(UserAgentInterceptor)
        addInterceptor(loggingInterceptor)
        build()
    }

    private val okHttpClient by okHttpLazy

    /**
     * Request and response bodies use dateGson, so Date fields follow its pattern.
     */
    private fun createRetrofit(): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(dateGson))
        .baseUrl("https://api.examplesdk.example")
        .client(okHttpClient)
        .build()

    private val retrofit by retrofitLazy

    fun <T : Any> create(clazz: KClass<T>): T =
        retrofit.create(clazz.java)

    inline fun <reified T : Any> create(): T = create(T::class)
}

/*
 * Provides one shared kotlinx.serialization converter for Retrofit JSON bodies.
 */
package io.ipinfo.device.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

abstract class RetrofitConverters {
    companion object {
        /**
         * With ignoreUnknownKeys set, decoding doesn't fail when a response has fields the models
         * don't declare.
         */
        val converterFactory: Converter.Factory = Json { ignoreUnknownKeys = true }
            .asConverterFactory("application/json; charset=utf-8".toMediaType())
    }
}

/*
 * Declares the Retrofit endpoints that post consent updates and fetch consent settings for an
 * asset and locale, each wrapped in the Response envelope.
 */
package com.ixdatra

import com.ixdatra.consent.models.ConsentSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsentApi {
    @POST("consent/update")
    suspend fun updateConsent(@Body request: ConsentRequest): Response<Any>

    @GET("consent/settings")
    suspend fun fetchSettings(
        @Query("asset") assetKey: String,
        @Query("locale") locale: String
    ): Response<ConsentSettings>
}

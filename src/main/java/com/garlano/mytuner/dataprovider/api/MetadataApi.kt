/*
 * Declares the metadata GET; Retrofit leaves out the radio_ids query parameter when it is null and
 * skips the X-DeviceToken header when deviceToken is null.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface MetadataApi {

    @GET("v1/metadata-api/apps/metadata")
    fun fetchMetadata(
        @Query("app_codename") appCodename: String,
        @Query("radio_ids") radioIds: String?,
        @Query("time") unixTimeSeconds: Long,
        @Header("X-DeviceToken") deviceToken: String?
    ): ListenableFuture<APIResponse.Metadata>
}

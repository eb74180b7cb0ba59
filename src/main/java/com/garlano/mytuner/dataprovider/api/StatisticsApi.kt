/*
 * Declares one Retrofit POST that uploads statistics in a SyncStatsBody, with a response that may
 * be null.
 */
package com.garlano.mytuner.dataprovider.api

import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.POST

internal interface StatisticsApi {
    @POST("v2/ituner/statistics")
    fun syncStats(
        @Body body: APIBody.SyncStatsBody
    ) : ListenableFuture<APIResponse.BaseResponse?>
}

/*
 * Declares suspend Retrofit calls that POST a request body to a relative path and return the reply
 * wrapped in Response.
 */
package com.ixdatra

import retrofit2.http.Body
import retrofit2.http.POST

internal interface IxdatraApi {
    @POST("record/foreground")
    suspend fun sendForeground(@Body request: DataRequest): Response<Boolean>

    @POST("record/error")
    suspend fun sendError(@Body request: ErrorRequest): Response<Boolean>

    /**
     * Unlike the other three calls, this one returns a Config rather than a Boolean.
     */
    @POST("config")
    suspend fun fetchConfig(@Body request: DataRequest): Response<Config>

    @POST("record/ping")
    suspend fun sendPing(@Body request: DataRequest): Response<Boolean>
}

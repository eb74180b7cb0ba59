/*
 * Declares the Retrofit endpoints the SDK calls on the App Comm service, covering speed-test
 * configuration and server lists, data-wipe requests, and location-request configuration. Each
 * method is a suspend function, so callers must invoke it from a coroutine, and Retrofit generates
 * the implementation from these annotations.
 */
package com.pelmelix.m2sdk.network

import com.pelmelix.m2sdk.data_collection.ServerWipeResponse
import com.pelmelix.m2sdk.data_collection.wipePostObject
import com.pelmelix.m2sdk.speed_test.NDTConfig
import com.pelmelix.m2sdk.speed_test.NDTServers

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API that gets Data from App Comm
 */
interface AppCommApi {

    /**
     * Retrofit leaves any nullable query argument passed as null out of the URL, so location and
     * carrier values are optional.
     */
    @GET("networkDiagnostics/config")
    suspend fun getNDTConfig(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("mcc") mcc: Int?,
        @Query("mnc") mnc: Int?,

        @Query("packageName")
        packageName: String,

        @Query("sdkVersion")
        sdkVersion: String

    ): NDTConfig

    @GET("networkDiagnostics/servers")
    suspend fun getNDTServers(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("mcc") mcc: Int?,
        @Query("mnc") mnc: Int?,
        @Query("lteci") lteCi: Int?,

        @Query("cid") cid: Int?,
        @Query("lac") lac: Int?,
        @Query("systemid") systemId: Int?,

        @Query("networkid") networkId: Int?,
        @Query("basestationid") baseStationId: Int?,
    ): NDTServers

    /**
     * Returning Response lets callers inspect the HTTP status of a failed wipe instead of
     * receiving an exception.
     */
    @POST("api/gdpr/delete")
    suspend fun requestDataWipe(
        @Body user: wipePostObject
    ) : Response<ServerWipeResponse>

    @GET("locationRequest/config")
    suspend fun requestLocationRequestConfig(
        @Query("deviceId")
        deviceId: Int,

        @Query("companyId")
        companyId: Int,

        @Query("packageName")
        packageName: String,

        @Query("sdkVersion")
        sdkVersion: String
    ): Any

}

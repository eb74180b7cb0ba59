/*
 * Declares the Retrofit suspend calls that fetch IP details, either for the caller's own address
 * or for a given IP, with device, connection and location details sent as request headers.
 */
package io.ipinfo.device.network

import io.ipinfo.device.models.IPInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface IpInfoService {
    /**
     * Returning Response means HTTP error statuses come back as a value instead of an exception.
     * Null header arguments are left out of the request, and x-cloudflare, unlike the other
     * headers, is not marked to accept non-ASCII values.
     */
    @GET("/json")
    suspend fun getMyInfo(
        @Header("user-agent", allowUnsafeNonAsciiValues = true)
        userAgent: String,
        @Header("x-device-details", allowUnsafeNonAsciiValues = true)
        deviceDetails: String?,
        @Header("x-conn-details", allowUnsafeNonAsciiValues = true)
        connectionDetails: String?,
        @Header("x-loc-details", allowUnsafeNonAsciiValues = true)
        locationDetails: String?,
        @Header("x-cloudflare")
        cloudflareTrace: String?
    ): Response<IPInfo>

    /**
     * The ip argument replaces {IP} in the path and is URL-encoded by Retrofit.
     */
    @GET("/{IP}/json")
    suspend fun getInfoForIp(
        @Header("user-agent", allowUnsafeNonAsciiValues = true)
        userAgent: String,
        @Header("x-device-details", allowUnsafeNonAsciiValues = true)
        deviceDetails: String?,
        @Header("x-conn-details", allowUnsafeNonAsciiValues = true)
        connectionDetails: String?,
        @Header("x-loc-details", allowUnsafeNonAsciiValues = true)
        locationDetails: String?,
        @Header("x-traceroute", allowUnsafeNonAsciiValues = true)
        traceroute: String?,
        @Path("IP")
        ip: String
    ): Response<IPInfo>
}

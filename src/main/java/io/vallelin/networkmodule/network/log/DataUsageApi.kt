/*
 * Retrofit call that posts a DataUsageRequest body to the usage endpoint and returns the bodiless
 * response as a Single.
 */
package io.vallelin.networkmodule.network.log

import io.vallelin.networkmodule.data.DataUsageRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DataUsageApi {

    @POST("android-api")
    fun sendDataUsageInfo(@Body request: DataUsageRequest): Single<Response<Void>>

}

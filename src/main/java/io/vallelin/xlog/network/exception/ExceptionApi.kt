/*
 * Retrofit interface that POSTs an ExceptionBody, serialized to JSON by Gson, to sdk-logs relative
 * to the configured base URL.
 */
package io.vallelin.xlog.network.exception

import io.vallelin.xlog.data.ExceptionBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ExceptionApi {

    @POST("sdk-logs")
    fun sendExceptions(@Body logRequestBody: ExceptionBody): Single<Response<Void>>

}

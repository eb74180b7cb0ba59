package io.vallelin.xlog.network.log

import io.vallelin.xlog.data.BatchedLogRequest
import io.vallelin.xlog.data.LogRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log server's endpoints (held by no source file, written from LogRemoteSource, its
 * caller), joined to the base URL of the log Retrofit builder. The paths are guesses.
 */
interface LogApi {

    @POST("logs/batch")
    fun sendLogs(@Body request: BatchedLogRequest): Single<Response<Void>>

    @POST("logs")
    fun sendLog(@Body request: LogRequest): Completable
}

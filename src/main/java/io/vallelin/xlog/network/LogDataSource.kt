/*
 * Declares the upload calls: batched logs and exceptions as pre-serialized strings, and a single
 * log as a Completable.
 */
package io.vallelin.xlog.network

import io.vallelin.xlog.data.LogBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

interface LogDataSource {
    fun sendLogs(logRequestBody: String): Single<Response<Void>>
    fun sendExceptions(logRequestBody: String): Single<Response<Void>>
    fun sendLog(logBody: LogBody): Completable
}

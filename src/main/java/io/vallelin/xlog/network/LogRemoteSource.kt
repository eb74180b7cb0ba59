/*
 * Implements LogDataSource over the two Retrofit APIs by wrapping each argument in its request
 * type and handing it on; no retry, caching or error mapping happens here.
 */
package io.vallelin.xlog.network

import io.vallelin.xlog.data.BatchedLogRequest
import io.vallelin.xlog.data.ExceptionBody
import io.vallelin.xlog.data.LogBody
import io.vallelin.xlog.data.LogRequest
import io.vallelin.xlog.network.exception.ExceptionApi
import io.vallelin.xlog.network.log.LogApi
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

open class LogRemoteSource(val exceptionApi: ExceptionApi,
                           private val logApi: LogApi) : LogDataSource {

    override fun sendLogs(convertedLogBodies: String): Single<Response<Void>> {
        return logApi.sendLogs(BatchedLogRequest(convertedLogBodies))
    }

    /**
     * Retrofit emits a Response for any HTTP status, so callers have to check isSuccessful; only
     * transport or conversion failures reach onError.
     */
    override fun sendExceptions(logRequestBody: String): Single<Response<Void>> {
        return exceptionApi.sendExceptions(ExceptionBody(logRequestBody))
    }

    override fun sendLog(log: LogBody): Completable {
        return logApi.sendLog(LogRequest(log))
    }

}

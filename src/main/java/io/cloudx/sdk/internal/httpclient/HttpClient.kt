/*
 * Builds the HTTP logging interceptor, which sends lines to CXLogger at debug level, logs full
 * bodies unless LogcatHandler's minimum level is NONE, and redacts the Authorization header.
 */
package io.cloudx.sdk.internal.httpclient

import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.LogcatHandler
import okhttp3.logging.HttpLoggingInterceptor

internal fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor = HttpLoggingInterceptor { CXLogger.d("CloudXHttpClient", it) }
    loggingInterceptor.level =
        if (LogcatHandler.minLevel == CloudXLogLevel.NONE) {
            HttpLoggingInterceptor.Level.NONE
        } else {
            HttpLoggingInterceptor.Level.BODY
        }
    loggingInterceptor.redactHeader("Authorization")
    return loggingInterceptor
}

/*
 * Logs the headers and bodies of HTTP requests and responses through IxdatraLog at verbose level.
 */
package com.ixdatra

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

private fun logMessage(s: String) {
    IxdatraLog.v(s)
}

val loggingInterceptor: Interceptor = HttpLoggingInterceptor { logMessage(it) }.apply {
    level = HttpLoggingInterceptor.Level.BODY
}

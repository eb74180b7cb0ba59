/*
 * Builds one of several dependencies chosen by an integer kind fixed at construction, creating a
 * fresh value on every invoke instead of caching one; the companion shares instances for kinds 0
 * to 4.
 */
package de.pellatec.truth

import android.os.HandlerThread
import com.google.android.gms.location.FusedLocationProviderClient
import com.garlano.mytunerlib.common.threads.errors.ThreadExceptionHandler
import okhttp3.OkHttpClient
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ServiceProvider(@JvmField val kind: Int) : () -> Any? {

    // Only used to build the HTTP client (kind 5).
    constructor(e: AdNetworkDetailsBase) : this(5)

    /**
     * Any kind outside 0 to 4 reaches else, which returns an OkHttpClient.Builder with 60-second
     * timeouts, not a built client.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> FusedLocationProviderClient::class.java
        // Every call starts another HandlerThread named by nanoTime; the handler is set before
        // start so it covers the whole run.
        1 -> HandlerThread(System.nanoTime().toString()).apply {
            uncaughtExceptionHandler = ThreadExceptionHandler(ThreadCrashReporter.DEFAULT, 2)
            start()
        }.looper
        // Each call makes a new executor, so SINGLE_EXECUTOR users still get separate threads.
        2 -> Executors.newSingleThreadExecutor()
        3 -> ApiErrors()
        4 -> ClassHandler02()
        else -> OkHttpClient.Builder()
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmField
        val FUSED_LOCATION_CLIENT_CLASS = ServiceProvider(0)

        @JvmField
        val CALLBACK_LOOPER = ServiceProvider(1)

        @JvmField
        val SINGLE_EXECUTOR = ServiceProvider(2)

        @JvmField
        val API_ERRORS = ServiceProvider(3)

        @JvmField
        val CLASS_HANDLER = ServiceProvider(4)
    }
}

/*
 * Logs the response's error body at error level under a label chosen by kind, and returns the int
 * that Log.e gives back.
 */
package io.ipinfo.device

import android.util.Log
import io.ktor.util.pipeline.k
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class LogResponseErrorLambda(
    private val owner: IpInfoCollector,
    private val response: Response<*>,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        // Kind 0 uses the CARRIER RESPONSE label; any other kind, e.g. 1 or 5, uses WIFI ERROR.
        return when (kind) {
            0 -> {
                // The log line below runs whether or not owner.scope is set.
                if (owner.scope != null) {
                    response.errorBody().toString()
                }
                Log.e(k.q(scope), "CARRIER RESPONSE: " + response.errorBody())
            }
            else -> {
                if (owner.prefs != null) {
                    response.errorBody().toString()
                }
                Log.e(k.q(scope), "WIFI ERROR: " + response.errorBody())
            }
        }
    }
}

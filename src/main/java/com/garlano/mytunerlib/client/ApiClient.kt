package com.garlano.mytunerlib.client

import com.garlano.mytunerlib.core.FatalError
import com.garlano.mytunerlib.core.InAppPurchaseEntry
import com.garlano.mytunerlib.core.SessionInfo
import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * The sync API client SyncRepository sends its requests through. [buildRequest] posts a request
 * (its fields as JSON; the transient ones stay out) to the API address and answers the outcome as
 * the sync code reads it: the answered one (InAppPurchaseEntry: body, start, duration, request id)
 * or the failed one (FatalError with its error). Without an address (the code's own is hidden)
 * every request fails. [httpHelper] makes the GET requests with the key helper.
 */
class ApiClient(val baseUrl: String?, val httpHelper: SyncHttpClient) {

    suspend fun buildRequest(source: BaseEntry): SessionInfo {
        val start = System.currentTimeMillis()
        val requestId = UUID.randomUUID().toString()
        return try {
            val address = baseUrl ?: throw IllegalStateException("No API address set")
            val json = Gson().toJson(source)
            val body = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(address)
                    .post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                    response.body?.string()
                }
            }
            InAppPurchaseEntry(body, start, System.currentTimeMillis() - start, requestId, (body?.length ?: 0).toLong(), emptySet())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FatalError(start, e, System.currentTimeMillis() - start, requestId, null)
        }
    }
}

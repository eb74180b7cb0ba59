package io.cloudx.sdk.internal.nefta

import android.content.Context
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.executeRequest
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toSuccess
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** What the Nefta init endpoint answers: the user id to keep (null when it sends none). */
data class CXNeftaInitResponse(val nuid: String?)

/** Builds the Nefta session-init request. */
class CXNeftaRequestProvider(private val context: Context) {
    fun buildHeaders(nuid: String): Map<String, String> =
        if (nuid.isEmpty()) emptyMap() else mapOf("X-Nefta-Nuid" to nuid)

    fun buildInitRequest(nuid: String, sessionId: Int): String = JSONObject().apply {
        put("nuid", nuid)
        put("sessionId", sessionId)
        put("bundleId", context.packageName)
    }.toString()
}

/** Posts the session-init request to the Nefta init URL the config gives. */
class CXNeftaApi(
    context: Context,
    private val initUrl: String,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context),
) {
    suspend fun init(request: String, headers: Map<String, String>): CXResult<CXNeftaInitResponse> {
        val builder = Request.Builder().url(initUrl).post(request.toRequestBody(JSON_MEDIA_TYPE))
        headers.forEach { (name, value) -> builder.header(name, value) }
        return httpClient.executeRequest(builder.build()) { _, body ->
            CXNeftaInitResponse(JSONObject(body).optString("nuid").takeIf { it.isNotEmpty() }).toSuccess()
        }
    }
}

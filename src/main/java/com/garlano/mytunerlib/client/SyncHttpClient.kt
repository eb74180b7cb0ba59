package com.garlano.mytunerlib.client

import com.garlano.mytunerlib.core.FatalError
import com.garlano.mytunerlib.core.InAppPurchaseEntry
import com.garlano.mytunerlib.core.SessionInfo
import com.garlano.mytunerlib.model4.ExecutorHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The API client's GET helper (SyncRepository.fetchAdLimits): [f] is the key helper its callers
 * read keys with; [J] makes the GET through the API client role of androidx.appcompat.widget.w
 * and answers the outcome as the sync code reads it (the body, or the failure).
 */
class SyncHttpClient(@JvmField val f: ExecutorHolder) {

    suspend fun J(endpoint: String, name: String, body: String, deviceType: String, headers: Map<*, *>): SessionInfo {
        val start = System.currentTimeMillis()
        return try {
            val text = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                androidx.appcompat.widget.w.J(
                    androidx.appcompat.widget.w(), endpoint, name, body, deviceType, headers, null, null, continuation, 0
                )
            } as String?
            InAppPurchaseEntry(text, start, System.currentTimeMillis() - start, name, (text?.length ?: 0).toLong(), emptySet())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FatalError(start, e, System.currentTimeMillis() - start, name, null)
        }
    }
}

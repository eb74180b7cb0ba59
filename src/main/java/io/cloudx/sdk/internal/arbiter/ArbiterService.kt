/*
 * Sends one arbiter request, built by the request provider from the caller's id and configuration,
 * to the API under the app key, and turns a successful response into a result that keeps the
 * caller's id alongside the returned platform, bid id and extras.
 */
package io.cloudx.sdk.internal.arbiter

import io.cloudx.sdk.CloudXArbiterConfiguration
import io.cloudx.sdk.CloudXArbiterResult
import io.cloudx.sdk.internal.CXArbiterResult
import io.cloudx.sdk.internal.util.CXResult

/**
 * Client for the arbiter bid-comparison service.
 */
internal class ArbiterService(
    private val appKey: String,
    private val api: ArbiterApi,
    private val requestProvider: ArbiterRequestProvider
) {
    suspend fun runArbiter(
        id: String,
        configuration: CloudXArbiterConfiguration
    ): CXResult<out CloudXArbiterResult> =
        api.runArbiter(appKey, requestProvider.create(id, configuration)).map { response ->
            CXArbiterResult(
                id = id,
                platform = response.platform,
                bidId = response.bidId,
                extras = response.extras
            )
        }
}

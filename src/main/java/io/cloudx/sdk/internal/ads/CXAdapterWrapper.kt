/*
 * Defines the adapter contract: a suspending load returning CXResult, plus error-flow, destroy and
 * ad members.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXDestroyable
import io.cloudx.sdk.internal.util.CXResult

interface CXAdapterWrapper : LastErrorEvent, CloudXDestroyable, CloudXAd {
    suspend fun load(): CXResult<Unit>
}

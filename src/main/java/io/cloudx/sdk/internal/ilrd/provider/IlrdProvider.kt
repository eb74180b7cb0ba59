/*
 * Declares a revenue-event source for one mediation platform: callers subscribe, collect events,
 * then unsubscribe, with failures reported as CXResult.
 */
package io.cloudx.sdk.internal.ilrd.provider

import io.cloudx.sdk.internal.ilrd.model.IlrdProviderEvent
import io.cloudx.sdk.internal.util.CXResult

import kotlinx.coroutines.flow.SharedFlow

interface IlrdProvider {
    enum class Platform {
        AppLovin, LevelPlay,
    }

    val platform: Platform

    val events: SharedFlow<IlrdProviderEvent>

    fun subscribe(): CXResult<Unit>

    fun unsubscribe(): CXResult<Unit>
}

/*
 * Collects an upstream flow through a collector adapter chosen by transformKind, casting config to
 * the type that kind expects and handing the downstream collector to the adapter. Kinds 0 through
 * 6 and the fallback only collect through their adapter. Kind 7 also catches AbortFlowException,
 * so an early stop raised by its own adapter ends collection without an error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garlano.ituner.media.service2.dependencies.metadata

import androidx.compose.material.ripple.f
import androidx.compose.runtime.n2
import androidx.datastore.core.u
import com.garlano.mytunerlib.store.telephony.RetrySource
import com.garlano.mytunerlib.store.telephony.flow.GuardedSource
import com.garlano.mytunerlib.store.telephony.flow.ProbeSource
import com.garlano.mytunerlib.ui.list.mapping.ListMappingContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowTransform(
    val upstream: Flow<*>,
    val config: Any?,
    val transformKind: Int
) : kotlinx.coroutines.flow.m<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A config whose runtime type does not match the kind's cast makes the call throw before
        // the upstream is collected at all.
        when (transformKind) {
            0 -> upstream.collect(f(2, collector, config as String))
            1 -> upstream.collect(f(3, collector, config as RetrySource))
            2 -> upstream.collect(f(4, collector, config as GuardedSource))
            3 -> upstream.collect(f(5, collector, config as ProbeSource))
            4 -> upstream.collect(u(collector, config as com.airbnb.lottie.network.c))
            5 -> upstream.collect(f(6, collector, config as ListMappingContext))
            6 -> upstream.collect(f(9, collector, config as l))
            7 -> {
                // Kind 7 passes config before the collector, unlike the other kinds. The adapter
                // is kept in a local so the catch below can compare it with the exception's owner.
                val adapter = f(13, config as n2, collector)
                try {
                    upstream.collect(adapter)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the collection quietly.
                    if (e.owner !== adapter) {
                        throw e
                    }
                    // After a self-requested abort, this still throws if the calling coroutine was
                    // cancelled in the meantime, so cancellation is not swallowed.
                    coroutineContext.ensureActive()
                }
            }
            else -> upstream.collect(f(14, collector, config))
        }
    }
}

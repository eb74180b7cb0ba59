/*
 * Packs many single-parameter suspend blocks into one SuspendLambda, and id chooses the block.
 * invoke clones the task through create and runs the clone's invokeSuspend. Every resume re-enters
 * invokeSuspend, which dispatches on id again. For most ids, label is 0 on the first run and 1
 * after a suspension, and isResumed checks this. Block 18 instead keeps a threshold in label and
 * reads without suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import androidx.compose.runtime.j2
import androidx.compose.runtime.n2
import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform
import com.tordato.countryradios.screens.world.bycountry.SuspendDispatchLambda
import com.moloco.sdk.internal.scheduling.SchedulingLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DeferredAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidSuspendLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastXmlParser
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdSuspendLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.AdComposeState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeFlowHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ComposeSuspendLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController
import io.ipinfo.device.IpInfoCollector
import io.ktor.util.pipeline.k
import io.ktor.utils.io.m0
import io.ktor.utils.io.t
import java.io.EOFException
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.l0
import org.xmlpull.v1.XmlPullParser
import sdk.network.BaseCollector

/**
 * Each block casts param to the type it expects, so pairing an id with a different param type
 * fails with ClassCastException when that block runs.
 */
class RendererSuspendTask(
    @JvmField val param: Any?,
    completion: Continuation<Any?>?,
    // selects which suspend block this task runs
    @JvmField val id: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // resume state; block 18 keeps its byte threshold here instead
    @JvmField
    var label = 0

    constructor(
        adapter: io.ktor.utils.io.jvm.javaio.b,
        threshold: Int,
        completion: Continuation<Any?>?
    ) : this(adapter, completion, 18) {
        // The primary constructor starts label at 0, so the threshold has to be set afterwards;
        // threshold 8 leaves label at 8.
        label = threshold
    }

    /**
     * Called by invoke, so each invocation gets its own task with a fresh label but the same param
     * and id.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val cont = completion as Continuation<Any?>
        // The general branch would start the copy at label 0, so block 18 must use the secondary
        // constructor to carry its threshold over.
        return if (id == 18) {
            RendererSuspendTask(param as io.ktor.utils.io.jvm.javaio.b, label, cont)
        } else {
            RendererSuspendTask(param, cont, id)
        }
    }

    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val task = create(scope, cont) as RendererSuspendTask
        return when (id) {
            // these blocks never complete normally
            6, 8, 13, 14 -> {
                // These blocks leave invokeSuspend only with COROUTINE_SUSPENDED or an exception,
                // so invoke reports COROUTINE_SUSPENDED.
                task.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            18 -> {
                // Block 18 has no suspension point, so this call finishes the whole read loop
                // before invoke returns Unit.
                task.invokeSuspend(Unit)
                Unit
            }
            else -> task.invokeSuspend(Unit)
        }
    }

    /** Validates the resume state and rethrows a failed result; true when resuming after suspension. */
    private fun isResumed(result: Any?): Boolean {
        // Only labels 0 and 1 pass. Block 18 keeps a threshold such as 8 in label, so it never
        // calls this helper.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        k.z(result)
        // On false, callers set label to 1 before their suspending call, so the next resume
        // arrives here with label 1.
        return label == 1
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (id) {
            0 -> {
                if (isResumed(result)) {
                    result
                } else {
                    label = 1
                    with((param as TemplateRenderer).state) {
                        // Returns j1.r's value as is, which may be COROUTINE_SUSPENDED. The value
                        // delivered later on resume is returned by the branch above.
                        j1.r(
                            kotlinx.coroutines.flow.y0(primaryFlow, secondaryFlow, MraidSuspendLambda(3, 2, null)),
                            n2(2, 11, null),
                            this@RendererSuspendTask
                        )
                    }
                }
            }
            1 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Emits Unit into the handler's eventFlow. Blocks 1, 2 and 3 are identical,
                    // and each completes with Unit either now or after a resume.
                    if ((param as EventHandler).eventFlow.emit(Unit, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
            2 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    if ((param as EventHandler).eventFlow.emit(Unit, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
            3 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    if ((param as EventHandler).eventFlow.emit(Unit, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
            4 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Passes j1.t a FlowTransform of VastActivity.activityEvents that is built
                    // around the j2 param, and completes with Unit now or after a resume.
                    if (j1.t(
                            FlowTransform(VastActivity.activityEvents, SuspendDispatchLambda(param as j2, null, 15), 8),
                            n2(2, 12, null),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            5 -> {
                if (isResumed(result)) {
                    result
                } else {
                    label = 1
                    // Returns VastXmlParser.parse's value directly. If that value is
                    // COROUTINE_SUSPENDED, the resumed result is returned later instead.
                    VastXmlParser.parse(param as XmlPullParser, this)
                }
            }
            6 -> {
                val controller = param as AdRenderController
                // Checks the label inline instead of using isResumed, because both paths end in
                // the same throw below.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k.z(result)
                } else {
                    val ref = coil.intercept.a.k(result)
                    val flow = controller.stateSource.asFlow()
                    val collector = androidx.compose.material.ripple.f(8, ref, controller)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This block has no normal result, so returning from collect or resuming ends
                // here.
                throw KotlinNothingValueException()
            }
            7 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Blocks 7, 9 and 10 differ only in the render state and the number passed to
                    // coil.disk.e. Each hands Dispatchers.Main and that block to e0.N.
                    if (e0.N(
                            Dispatchers.Main,
                            coil.disk.e(param as CompanionRenderState, null, 26),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            8 -> {
                if (isResumed(result)) {
                    // A resume has no value to return, so it throws.
                    throw KotlinNothingValueException()
                }
                val holder = param as ComposeStateHolder
                label = 1
                holder.source.stateFlow.collect(
                    androidx.compose.material.m(holder, 11),
                    this
                )
                COROUTINE_SUSPENDED
            }
            9 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    if (e0.N(
                            Dispatchers.Main,
                            coil.disk.e(param as DecRenderState, null, 28),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            10 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    if (e0.N(
                            Dispatchers.Main,
                            coil.disk.e(param as LinearRenderState, null, 29),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            11 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Collects the holder's flow with a collector built from the same holder, and
                    // completes with Unit once collection returns.
                    if ((param as ComposeFlowHolder).flow.collect(
                            androidx.compose.material.m(param, 12),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            12 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Wraps the Function0 param in a SchedulingLambda and hands it, along with
                    // Dispatchers.Main, to e0.N.
                    if (e0.N(
                            Dispatchers.Main,
                            SchedulingLambda(param as Function0<*>, null, 1),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            13 -> {
                if (!isResumed(result)) {
                    val composeState = param as AdComposeState
                    // If the controller is not an AdRenderController, this cast throws before
                    // label changes.
                    val controller = composeState.controller as AdRenderController
                    label = 1
                    if (controller.readonlyState.a.collect(
                            androidx.compose.material.m(composeState, 13),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // As in block 6, there is no normal result.
                throw KotlinNothingValueException()
            }
            14 -> {
                // progress polling loop
                isResumed(result)
                // Each resume restarts this loop at the top, so a new sample is taken after every
                // wait.
                while (true) {
                    val renderer = param as VideoPlayerController
                    // With no player, nothing is written, but the loop still waits and tries
                    // again.
                    renderer.player?.let { p ->
                        val pos = p.getCurrentPosition()
                        val dur = p.getDuration()
                        renderer.progressState.k(null, PlaybackProgress(pos, dur))
                    }
                    label = 1
                    // Label is set to 1 on every pass so the next resume passes isResumed. The
                    // loop has no break, so it ends only by an exception.
                    if (l0.b(500L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            15 -> {
                if (isResumed(result)) {
                    result
                } else {
                    // The action gets this task as its continuation, and its return value,
                    // COROUTINE_SUSPENDED or a result, is returned directly.
                    label = 1
                    ((param as DeferredAction).action as Function1<Any?, Any?>).invoke(this)
                }
            }
            16 -> {
                val collector = param as IpInfoCollector
                if (isResumed(result)) {
                    Unit
                } else {
                    // Builds a flow with j1.h from an AdSuspendLambda over backgroundHost, then
                    // collects it with a collector built from the same IpInfoCollector.
                    val flow = j1.h(AdSuspendLambda(collector.backgroundHost, null, 23))
                    label = 1
                    if (flow.collect(
                            androidx.compose.material.m(collector, 15),
                            this
                        ) === COROUTINE_SUSPENDED
                    ) COROUTINE_SUSPENDED else Unit
                }
            }
            17 -> {
                val channel = param as t
                if (isResumed(result)) {
                    result
                } else {
                    label = 1
                    // Returns channel.g's value directly, or the resumed result after a
                    // suspension.
                    channel.g(1, this)
                }
            }
            18 -> {
                val adapter = param as io.ktor.utils.io.jvm.javaio.b
                val ch = adapter.a_3
                // Label holds the threshold here, so result goes to k.z without the 0-or-1 check.
                k.z(result)
                var r = 0L
                // read until the buffer holds the threshold or the source ends
                while (true) {
                    val buffer = adapter.c
                    // With label 8 and buffer.c at 3, ch.p is called repeatedly while buffer.c
                    // stays below 8 and r is not negative. If buffer.c already meets label, r
                    // stays 0 and nothing is closed.
                    if (buffer.c >= label || r < 0L) break
                    // The preset lets an EOFException both end the loop through r < 0 and trigger
                    // the close below.
                    r = -1L
                    try {
                        r = ch.p(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                        // end of stream leaves r at -1
                    }
                }
                // Only -1 triggers the close, so any other negative value from ch.p ends the loop
                // without closing.
                if (r == -1L) {
                    ch.close()
                    adapter.d.h0()
                    adapter.b = m0(null)
                }
                Unit
            }
            19 -> {
                if (isResumed(result)) {
                    Unit
                } else {
                    label = 1
                    // Passes the Flow param to j1.k and completes with Unit, now or after a
                    // resume.
                    if (j1.k(param as Flow<*>, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
            }
            20 -> {
                if (isResumed(result)) {
                    result
                } else {
                    label = 1
                    // Hands Dispatchers.IO and a ComposeSuspendLambda over the list to e0.N, and
                    // returns its value directly or the resumed result later.
                    e0.N(
                        Dispatchers.IO,
                        ComposeSuspendLambda(param as List<*>, null, 13),
                        this
                    )
                }
            }
            else -> {
                val collector = param as BaseCollector
                // On a resume, a failure from k.z still calls e0.j with the collector's scope
                // before it is rethrown.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        k.z(result)
                    } catch (e: Throwable) {
                        e0.j(collector.`getScope$sdk_network_release`(), null)
                        throw e
                    }
                } else {
                    k.z(result)
                    try {
                        label = 1
                        // If onStop suspends, e0.j waits for the resume path. If onStop throws,
                        // e0.j runs before the rethrow.
                        if (collector.`onStop$sdk_network_release`(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        e0.j(collector.`getScope$sdk_network_release`(), null)
                        throw e
                    }
                }
                // Reached when onStop completes without suspending or after a successful resume.
                // Both cases call e0.j before completing with Unit.
                e0.j(collector.`getScope$sdk_network_release`(), null)
                Unit
            }
        }
    }
}

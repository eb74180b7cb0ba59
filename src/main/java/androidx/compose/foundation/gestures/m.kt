/*
 * Runs one of fifteen unrelated suspend bodies through a single SuspendLambda class, choosing the
 * body by caseIndex: pointer input, a recomposer run, lifecycle-bound collection, an image
 * interceptor chain, a two-way reachability race, two location-update producers, a shared start
 * flag, a media download, an ad display, an HTTP post, view rendering, corner-region bitmap work,
 * a mutex-guarded block and a content download. The five Any? slots carry each body's inputs and
 * also hold locals across suspension points, so their meaning depends on caseIndex. invoke builds
 * a fresh copy through create and then calls invokeSuspend. Each body keeps a resume point in
 * label, starting from 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.collection.l0
import androidx.compose.foundation.s
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.j2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.p2
import androidx.compose.runtime.q2
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.p0
import androidx.lifecycle.r
import com.garlano.ituner.media.service2.SwitchingSuspendLambda
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityFlagLambda
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityLambda
import com.garlano.mytunerlib.platform.location.LocationProviderClient
import com.garlano.mytunerlib.platform.location.ProducerScopeLambda
import com.garlano.mytunerlib.platform.location.request.LocationRequestSpec
import com.garlano.mytunerlib.shared.callback.adapter.CallbackAdapter
import com.tordato.countryradios.screens.home.HomeCleanupAction
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.tappx.ads.ri
import de.pellatec.truth.LocationSources
import de.pellatec.truth.LocationUpdateRequest
import io.bidmachine.rendering.internal.meanbackground.v
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.c0
import kotlinx.coroutines.channels.t
import kotlinx.coroutines.channels.u
import kotlinx.coroutines.channels.x
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.i0
import kotlinx.coroutines.i1

/**
 * Shared suspend lambda; [caseIndex] selects which body runs.
 */
class m(
    @JvmField var receiver: Any?,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val fourth: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the running body: 0 means not started, and each later value names the
     * suspension it resumed from; any value a body does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Used only for case 4; the checker goes into fourth, and create later puts the scope value
     * into third.
     */
    constructor(checker: androidx.datastore.core.okio.a, completion: Continuation<Any?>?) :
        this(null, null, null, null, checker, completion, 4)

    /**
     * Leaves receiver null so that create can fill it with the invocation value in cases 0, 2 and
     * 12.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, first, second, third, fourth, completion, caseIndex)

    /**
     * Leaves receiver and first null; cases 1 and 6 use this form, and create then sets receiver
     * from the value.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, second, third, fourth, completion, caseIndex)

    /**
     * Keeps only third and fourth; cases 5, 10 and 13 use this form and receive their producer or
     * scope through receiver.
     */
    constructor(third: Any?, fourth: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, null, third, fourth, completion, caseIndex)

    /**
     * Copies the captured inputs into a new instance so every call starts at label 0. For example,
     * caseIndex 5 keeps third and fourth and stores value in receiver, so the new body reads its
     * channel from receiver.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> m(first, second, third, fourth, continuation, 0).also { it.receiver = value }
            1 -> m(second, third, fourth, continuation, 1).also { it.receiver = value }
            2 -> m(first, second, third, fourth, continuation, 2).also { it.receiver = value }
            // Cases 3, 7, 8, 9, 11 and the else branch ignore value and copy every slot, including
            // receiver, as they stand.
            3 -> m(receiver, first, second, third, fourth, continuation, 3)
            // Case 4 is the one case that puts the invocation value into third instead of
            // receiver, because receiver plays no part in that body.
            4 -> m(fourth as androidx.datastore.core.okio.a, continuation).also { it.third = value }
            5 -> m(third, fourth, continuation, 5).also { it.receiver = value }
            6 -> m(second, third, fourth, continuation, 6).also { it.receiver = value }
            7 -> m(receiver, first, second, third, fourth, continuation, 7)
            8 -> m(receiver, first, second, third, fourth, continuation, 8)
            9 -> m(receiver, first, second, third, fourth, continuation, 9)
            10 -> m(third, fourth, continuation, 10).also { it.receiver = value }
            11 -> m(receiver, first, second, third, fourth, continuation, 11)
            12 -> m(first, second, third, fourth, continuation, 12).also { it.receiver = value }
            13 -> m(third, fourth, continuation, 13).also { it.receiver = value }
            else -> m(receiver, first, second, third, fourth, continuation, 14)
        }
    }

    /**
     * Always works on a fresh copy, so the same m can be invoked repeatedly without sharing label
     * or slot state between runs.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as m).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch checks label first: 0 runs setup and may return COROUTINE_SUSPENDED, and a later
     * resume re-enters with the stored label and picks up after that suspension.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as c0
                    val pointerScope = first as PointerInputScope
                    // Passes the invocation scope and the captured s, l0 and g values into one l
                    // instance, which is then wrapped by c with this coroutine's context.
                    val gestureLambda = l(scope, second as s, third as l0, fourth as g, null)
                    // Set before the call, so a resume after suspension takes the label 1 path and
                    // just returns Unit.
                    label = 1
                    val awaitLambda = c(context, gestureLambda, null)
                    val outcome = (pointerScope as androidx.compose.ui.input.pointer.PointerInputScope).o0(awaitLambda, this)
                    if (outcome === suspended) return suspended
                }
                return Unit
            }
            1 -> return invokeRecomposerRunner(result)
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = receiver as ProduceStateScope<Any?>
                    // The lifecycle, minimum state, context and flow come from first to fourth;
                    // the producer comes from receiver.
                    val lifecycle = first as androidx.lifecycle.s
                    val minState = second as r
                    val collectBlock = androidx.compose.animation.f(
                        third as CoroutineContext,
                        fourth as kotlinx.coroutines.flow.m<Any?>,
                        producer,
                        null,
                        10
                    )
                    label = 1
                    // An INITIALIZED minimum state is rejected before any work starts, even though
                    // label is already 1.
                    if (minState == r.INITIALIZED) {
                        throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                    }
                    // When the lifecycle's b() already reports DESTROYED, nothing is started and
                    // the body finishes at once with Unit.
                    if (lifecycle.b() != r.DESTROYED) {
                        if (e0.o(p0(lifecycle, minState, collectBlock, null, 2), this) === suspended) return suspended
                    }
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val request = receiver as coil.request.h
                // Builds the chain at index 0 with request as both arguments, passing the
                // interceptors from first's h_3; fourth only contributes whether it is non-null.
                val chain = coil.intercept.k(
                    request,
                    (first as coil.n).h_3,
                    0,
                    request,
                    second as coil.size.g,
                    third as coil.g,
                    fourth != null
                )
                // Label 1 makes a resumed call return the chain's result unchanged, so this body's
                // value is whatever chain.b produces.
                label = 1
                return chain.b(request, this)
            }
            4 -> {
                // The checker and scope stay in fourth and third for the whole body, so only the
                // two handles need saving in first and second.
                val checker = fourth as androidx.datastore.core.okio.a
                val scope = third as c0
                val suspended = COROUTINE_SUSPENDED
                val firstCheck: i0
                val secondCheck: i0
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    secondCheck = second as i0
                    firstCheck = first as i0
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Both checks are started in the same scope with the same checker, and only
                    // the last argument of ReachabilityLambda differs, 1 versus 0.
                    firstCheck = e0.g(scope, null, null, ReachabilityLambda(checker, null, 1), 3)
                    secondCheck = e0.g(scope, null, null, ReachabilityLambda(checker, null, 0), 3)
                    // Both checks race; whichever answers first decides the result
                    val select = kotlinx.coroutines.selects.g(context)
                    // Each handle's M() is registered with a ReachabilityFlagLambda, whose middle
                    // argument, 0 or 1, tells the two apart.
                    select.j(firstCheck.M(), ReachabilityFlagLambda(2, 0, null))
                    select.j(secondCheck.M(), ReachabilityFlagLambda(2, 1, null))
                    // Stored so that a resume at label 1 can still reach both handles and call
                    // d(null) on them.
                    first = firstCheck
                    second = secondCheck
                    label = 1
                    outcome = select.g(this)
                    if (outcome === suspended) return suspended
                }
                val reachable = outcome as Boolean
                // d(null) is called on both handles on either path, and so also on the check that
                // did not decide the outcome.
                firstCheck.d(null)
                secondCheck.d(null)
                return reachable
            }
            5 -> {
                // The provider in third and the request in fourth are read on every path;
                // receiver, first and second only carry the channel and callback across the
                // suspension.
                val provider = third as LocationProviderClient
                val suspended = COROUTINE_SUSPENDED
                val channel: u<Any?>
                val callback: CallbackAdapter
                val scope: u<Any?>
                val outcome: Result<Unit>
                if (label == 0) {
                    result.getOrThrow()
                    channel = receiver as u<Any?>
                    // Location results reach the channel through ProducerScopeLambda wrapped in a
                    // CallbackAdapter, and the same callback is later handed to the cleanup.
                    val sender = ProducerScopeLambda(channel, 1)
                    callback = CallbackAdapter(sender, 0)
                    val request = fourth as LocationRequestSpec
                    scope = channel
                    outcome = try {
                        // Registration runs on the provider's looper; a throw from the call itself
                        // or from awaiting its task becomes a failed Result rather than ending the
                        // body.
                        val task = provider.locationClient.g(request, callback, provider.looper.value as Looper)
                        receiver = channel
                        first = callback
                        second = channel
                        label = 1
                        if (com.android.billingclient.ktx.a.t(task, null, this) === suspended) return suspended
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    channel = second as u<Any?>
                    callback = first as CallbackAdapter
                    scope = receiver as u<Any?>
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A registration error is handed to the channel's t, and the body still goes on to
                // install the cleanup below.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    (channel as t<Any?>).t(error)
                }
                // The cleanup holds the provider and the callback so the same callback can be
                // matched when the producer ends.
                val cleanup = androidx.compose.foundation.c0(14, provider, callback)
                // The slots are cleared before the last suspension, since only label 2 is needed
                // to finish and the frame should not keep the channel or callback.
                receiver = null
                first = null
                second = null
                label = 2
                if (com.facebook.internal.n0.M(scope, cleanup, this) !== suspended) return Unit
                return suspended
            }
            6 -> {
                // fourth and second are shared Ref.IntRef cells; valueRef supplies the value sent
                // first, and startFlag decides whether a job is launched.
                val startFlag = fourth as Ref.IntRef
                val valueRef = second as Ref.IntRef
                val suspended = COROUTINE_SUSPENDED
                val jobRef: Ref.ObjectRef<Any?>
                val scope: u<Any?>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    jobRef = first as Ref.ObjectRef<Any?>
                    scope = receiver as u<Any?>
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = receiver as u<Any?>
                    jobRef = Ref.ObjectRef<Any?>()
                    // The current valueRef element is wrapped with kotlin.y and passed to the
                    // channel's d.u before any job or collection starts.
                    val value = kotlin.y(valueRef.element)
                    receiver = scope
                    first = jobRef
                    label = 1
                    if ((scope as t<Any?>).d.u(value, this) === suspended) return suspended
                }
                val source = third as kotlinx.coroutines.flow.m<Any?>?
                if (source == null) {
                    // A job is launched only when startFlag is non-zero and jobRef is still empty,
                    // so reaching this point twice does not start a second job.
                    if (startFlag.element != 0 && jobRef.element == null) {
                        jobRef.element = e0.D(scope, null, null, p0(startFlag, jobRef, valueRef, scope, null, 19), 3)
                    }
                    // The cleanup receives jobRef, so it sees whatever job was stored above or by
                    // later collector calls.
                    val cleanup = HomeCleanupAction(jobRef, 28)
                    receiver = null
                    first = null
                    label = 2
                    if (com.google.common.util.concurrent.e.f(scope, cleanup, this) === suspended) return suspended
                } else {
                    // With a source flow, the flow goes through j1.n and each emission reaches a
                    // collector that shares startFlag, jobRef, scope and valueRef, so the job
                    // handling happens there.
                    val distinct = j1.n(source)
                    val collector = androidx.compose.foundation.v(startFlag, jobRef, scope, valueRef)
                    receiver = null
                    first = null
                    // Label 3 is accepted by the resume check together with 2, and both simply
                    // return Unit.
                    label = 3
                    if (distinct.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            7 -> {
                // The url is the key removed from both cache maps at the end, so it has to match
                // the key used when the entry was added.
                val url = first as String
                val cache = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val downloader = cache.b
                    val file = second as File
                    val key = third as String
                    val stream = fourth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b
                    label = 1
                    // The download runs with downloader, url, file, stream and key in the context
                    // given by scheduling.d.c; this body only waits for it.
                    if (e0.N(
                            kotlinx.coroutines.scheduling.d.c,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(downloader, url, file, stream, key, null),
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                // Reached only when the download step returns normally; an exception from it
                // propagates out of getOrThrow before these removals.
                cache.f_3.remove(url)
                cache.g.remove(url)
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                // failure and job are collected instead of returned at once, so the static cleanup
                // below runs on success, failure and resume alike.
                var failure: Throwable? = null
                var job: i1? = null
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        job = result.getOrThrow() as i1
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        // The renderer and the options' h value are published into VastActivity's
                        // static fields before the display lambda starts, so the activity can read
                        // them while it runs.
                        VastActivity.h = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a
                        val options = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o
                        VastActivity.i_3 = options.h
                        val showLambda = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a(
                            second as j2,
                            third as Context,
                            options,
                            fourth as String,
                            null
                        )
                        label = 1
                        // The display lambda gets the j2 value, the Context, the options and the
                        // string from fourth; its result is expected to be an i1 and is returned
                        // as this body's value.
                        val outcome = e0.o(showLambda, this)
                        if (outcome === suspended) return suspended
                        job = outcome as i1
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The static VAST state is released whether the ad completed or failed
                val activity: Activity? = VastActivity.g_3.get() as VastActivity?
                activity?.finish()
                VastActivity.j = null
                VastActivity.h = null
                VastActivity.m = null
                VastActivity.i_3 = null
                com.google.android.exoplayer2.util.g.B()
                // A captured failure is rethrown only after the activity has been finished and the
                // static fields nulled, so a failed display leaves no reference behind.
                if (failure != null) throw failure
                return job
            }
            9 -> {
                val url = first as String
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Every request part comes from the slots: client in receiver, url in first,
                    // encoding in second, body bytes in third and content type in fourth.
                    val client = receiver as io.ktor.client.c
                    val contentEncoding = second as String?
                    val body = third as ByteArray?
                    val contentType = fourth as io.ktor.http.f
                    val builder = io.ktor.client.request.d()
                    val headers = builder.c_3
                    builder.b_3 = io.ktor.http.v.c
                    io.ktor.client.request.f.a(builder, url)
                    // The Content-Encoding header is added only for a non-null, non-blank value;
                    // for example, an empty string or spaces leave it out.
                    if (contentEncoding != null && !contentEncoding.isBlank()) {
                        headers.L("Content-Encoding", contentEncoding)
                    }
                    // A null body sets builder.d to io.ktor.http.content.a.a and still records
                    // ByteArray type info; the typeOf lookup falls back to null if it throws.
                    if (body == null) {
                        builder.d = io.ktor.http.content.a.a
                        val bodyType = try {
                            typeOf<ByteArray>()
                        } catch (e: Throwable) {
                            null
                        }
                        builder.a(io.ktor.util.reflect.a(ByteArray::class, bodyType))
                    } else if ((body as Any) is io.ktor.http.content.c) {
                        builder.d = body
                        builder.a(null)
                    } else {
                        // Plain bytes are stored as is with ByteArray type info, while an
                        // io.ktor.http.content.c instance takes the branch above with null type
                        // info.
                        builder.d = body
                        val bodyType = try {
                            typeOf<ByteArray>()
                        } catch (e: Throwable) {
                            null
                        }
                        builder.a(io.ktor.util.reflect.a(ByteArray::class, bodyType))
                    }
                    // Any earlier Content-Type values are cleared, so the header ends with exactly
                    // one entry: the text of the content type from fourth.
                    val contentTypeText = contentType.toString()
                    headers.B0(contentTypeText)
                    val values = headers.Y("Content-Type")
                    values.clear()
                    values.add(contentTypeText)
                    com.google.common.util.concurrent.f.i(builder, 5000L)
                    // The builder's b_3 is set to io.ktor.http.v.c again after f.i, so it holds
                    // that value when the statement is built.
                    builder.b_3 = io.ktor.http.v.c
                    val statement = io.bidmachine.rendering.internal.meanbackground.q(14, builder, client)
                    label = 1
                    response = statement.p(this)
                    if (response === suspended) return suspended
                }
                val status = (response as io.ktor.client.statement.c).e()
                MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
                // Any 2xx or 3xx status counts as success
                val code = status.a_3
                // The range covers 200 to 399; for example, 204 and 302 give true, while 400, 404
                // and 500 give false.
                return code in 200 until 400
            }
            10 -> {
                // Same sequence as case 5 with a different location source: register with a
                // callback, await the task, report any error to the channel, then install a
                // cleanup.
                val source = third as LocationSources
                val suspended = COROUTINE_SUSPENDED
                val scope: u<Any?>
                val callback: CallbackAdapter
                val channel: x<Any?>
                val outcome: Result<Unit>
                if (label == 0) {
                    result.getOrThrow()
                    scope = receiver as u<Any?>
                    val sender = ProducerScopeLambda(scope, 4)
                    callback = CallbackAdapter(sender, 2)
                    val request = fourth as LocationUpdateRequest
                    channel = scope
                    outcome = try {
                        // The request is registered on the source's looper through its a_3 client;
                        // as in case 5, a throw here becomes a failed Result.
                        val task = source.a_3.w(request, callback, source.f.value as Looper)
                        receiver = scope
                        first = callback
                        second = scope
                        label = 1
                        if (androidx.car.app.versioning.a.g(task, null, this) === suspended) return suspended
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    channel = second as u<Any?>
                    callback = first as CallbackAdapter
                    scope = receiver as u<Any?>
                    outcome = try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    channel.t(error)
                }
                // The cleanup pairs the source with the same callback that was registered, so it
                // refers to that registration.
                val cleanup = com.cyleren.sdk.data.telephony.SwitchedCallback(3, source, callback)
                // The slots are cleared before the final suspension so the finished frame keeps no
                // references to the channel or the callback.
                receiver = null
                first = null
                second = null
                label = 2
                if (io.ktor.http.cio.i.c(scope, cleanup, this) !== suspended) return Unit
                return suspended
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The view is loaded first from the renderer and ad form; any later step runs
                    // only when that call returns a non-null View.
                    val renderer = receiver as ri
                    val adForm = first as io.bidmachine.rendering.internal.adform.a
                    label = 1
                    loaded = ri.y(renderer, adForm, this)
                    if (loaded === suspended) return suspended
                }
                val view = loaded as View?
                if (view != null) {
                    val renderer = receiver as ri
                    val params = second as io.bidmachine.rendering.model.i
                    val adForm = first as io.bidmachine.rendering.internal.adform.a
                    val firstAction = third as Runnable
                    val secondAction = fourth as Runnable
                    // The ad form's p flag and the two Runnables are passed through unchanged to H
                    // along with the loaded view and the params.
                    val flag = adForm.p
                    label = 2
                    if (renderer.H(view, params, flag, firstAction, secondAction, this) === suspended) return suspended
                }
                return Unit
            }
            12 -> {
                // background's d holder supplies the params, whose a and b give the margin and
                // square size through params.c's scaler.
                val background = first as v
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val scope = receiver as c0
                val holder = background.d
                val area = second as Rect
                val params = holder.b as io.bidmachine.rendering.internal.meanbackground.e
                val scaler = params.c
                // One square per corner of the area, inset by the margin
                val regions: Iterable<Rect> = if (area.isEmpty()) {
                    emptyList()
                } else {
                    // Each element from f.g(4) is mapped by f.f to 0 to 3, and any other result
                    // throws; margin and size are recomputed per element from the same width and
                    // height.
                    androidx.compose.animation.core.f.g(4).map { corner ->
                        val margin = scaler.b(area.width(), area.height(), params.a)
                        val size = scaler.b(area.width(), area.height(), params.b)
                        // For area (0,0,100,200), margin 10 and size 20: case 0 gives
                        // (10,10,30,30), case 1 (70,10,90,30), case 2 (10,170,30,190) and case 3
                        // (70,170,90,190).
                        when (androidx.compose.animation.core.f.f(corner)) {
                            0 -> {
                                val left = area.left + margin
                                val top = area.top + margin
                                Rect(left, top, left + size, size + top)
                            }
                            1 -> {
                                val right = area.right - margin
                                val top = area.top + margin
                                Rect(right - size, top, right, size + top)
                            }
                            2 -> {
                                val left = area.left + margin
                                val bottom = area.bottom - margin
                                Rect(left, bottom - size, size + left, bottom)
                            }
                            3 -> {
                                val right = area.right - margin
                                val bottom = area.bottom - margin
                                Rect(right - size, bottom - size, right, bottom)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Each region gets its own job in scope, with third's context plus g.e.a(),
                // running SwitchingSuspendLambda on the shared bitmap; an empty area starts no
                // jobs.
                val dispatchContext = third as CoroutineContext
                val bitmap = fourth as Bitmap
                val jobs = regions.map { rect ->
                    e0.g(
                        scope,
                        dispatchContext.plus(io.bidmachine.rendering.internal.g.e.a()),
                        null,
                        SwitchingSuspendLambda(background, bitmap, rect, null, 15),
                        2
                    )
                }
                // The jobs go to e0.h and its result is returned directly; a resume at label 1
                // returns that result unchanged.
                label = 1
                return e0.h(jobs, this)
            }
            13 -> {
                // The mutex is unlocked on every exit after it has been locked: normal return, a
                // throw from the block, or an error delivered on resume.
                val suspended = COROUTINE_SUSPENDED
                val mutex: kotlinx.coroutines.sync.a
                val outcome: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    mutex = receiver as kotlinx.coroutines.sync.a
                    outcome = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val scope: c0
                    val block: io.bidmachine.util.cache.k
                    // On resume at label 1, scope, mutex and block are read back from the slots
                    // where setup stored them before lock suspended.
                    if (label != 0) {
                        block = second as io.bidmachine.util.cache.k
                        mutex = first as kotlinx.coroutines.sync.a
                        scope = receiver as c0
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        scope = receiver as c0
                        mutex = third as kotlinx.coroutines.sync.a
                        block = fourth as io.bidmachine.util.cache.k
                        receiver = scope
                        first = mutex
                        second = block
                        // Label 1 is set before lock, so if locking suspends the resume runs the
                        // block; if it does not, the code falls straight through.
                        label = 1
                        if (mutex.lock(null, this) === suspended) return suspended
                    }
                    outcome = try {
                        // Once the lock is held only the mutex must be kept, so receiver holds it,
                        // first and second are cleared, and label 2 marks that an unlock is owed.
                        receiver = mutex
                        first = null
                        second = null
                        label = 2
                        block.invoke(scope, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (outcome === suspended) return suspended
                }
                // Reached after the block returns, whether directly or via a label 2 resume, so
                // the lock is released exactly once on the normal path.
                mutex.unlock(null)
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Any?>
                // Valid labels are 0 (start), 1 (after the manager's j.A) and 2 (after the
                // download).
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 2) {
                    outcome = result.getOrThrow() as Result<Any?>
                } else {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        // The manager's j.A must finish before the downloader is read from
                        // g.value, so this step comes first.
                        val manager = receiver as io.bidmachine.util.download.n
                        label = 1
                        if (manager.j.A(this) === suspended) return suspended
                    }
                    // The downloader gets url, target file and the kotlin.time.b value from first
                    // to third; fourth is kept for removal at the end.
                    val downloader = (receiver as io.bidmachine.util.download.n).g.value as io.bidmachine.util.download.k
                    val url = first as String
                    val file = second as File
                    val timeout = third as kotlin.time.b
                    label = 2
                    val raw = downloader.a(url, file, timeout, this)
                    if (raw === suspended) return suspended
                    // The downloader's value is treated as a Result on both paths, so a non-null b
                    // from getOrNull means the download succeeded.
                    outcome = Result<Any?>(raw)
                }
                val info = outcome.getOrNull() as io.bidmachine.util.download.b?
                val manager = receiver as io.bidmachine.util.download.n
                val request = fourth as io.bidmachine.util.download.f
                // The request is removed from manager.i under manager.h whatever the outcome, so a
                // failed download still leaves that collection.
                synchronized(manager.h) {
                    manager.i.remove(request)
                }
                // A failed download becomes an Exception naming the url, with the downloader's own
                // error, if any, as its cause.
                if (info == null) {
                    return Result.failure<Any?>(
                        Exception("Failed to download content from url (${first as String})", outcome.exceptionOrNull())
                    )
                }
                return Result.success<Any?>(info)
            }
        }
    }

    /**
     * Runs the recomposer held in second for the caller's job: claim it, register it, run the
     * third and fourth values in a block, then undo both the claim and the registration even when
     * the block throws.
     */
    private fun invokeRecomposerRunner(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val callingJob: i1
        val observerHandle: androidx.compose.runtime.snapshots.g
        var failure: Throwable? = null
        if (label == 0) {
            result.getOrThrow()
            // The job is taken from the invocation scope's context; only this job is later cleared
            // from d, so a run started elsewhere is not disturbed.
            callingJob = e0.u((receiver as c0).coroutineContext)
            val recomposer = second as q2
            // Under recomposer.c_3 the start is refused in three cases: the recomposer has a close
            // cause, which is rethrown as is; its state is at or below Recomposer.State.ShuttingDown; or d
            // already holds a job. Otherwise callingJob goes into d, so only one run holds it at a
            // time.
            synchronized(recomposer.c_3) {
                val closeCause = recomposer.e_3
                if (closeCause != null) throw closeCause
                if ((recomposer.u.value as Recomposer.State) <= Recomposer.State.ShuttingDown) throw IllegalStateException("Recomposer shut down")
                if (recomposer.d != null) throw IllegalStateException("Recomposer already running")
                recomposer.d = callingJob
                recomposer.w()
            }
            // The observer handle is kept in first across suspension because teardown must call
            // f() on it after the block ends.
            observerHandle = androidx.compose.runtime.snapshots.h.b(androidx.compose.runtime.w(recomposer, 1))
            // Register this recomposer in the shared set of running recomposers
            val info = recomposer.x_2
            // Lock-free update: read the shared set, build one with d(info), and retry if i finds
            // the set was replaced in between; when d returns the same instance nothing is
            // written.
            do {
                val running = q2.y
                val current = running.value as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.c
                val updated = current.d(info)
            } while (current !== updated && !running.i(current, updated))
            try {
                // The compositions are read under c_3, but each one's o() is called outside the
                // lock.
                val compositions = synchronized(recomposer.c_3) { recomposer.B() }
                for (index in 0 until compositions.size) {
                    (compositions[index] as androidx.compose.runtime.c0).o()
                }
                // The block is built from the p2 and i1 values in third and fourth; a throw from
                // it or from the setup above is caught so teardown still runs.
                val block = androidx.compose.animation.f(third as p2, fourth as androidx.compose.runtime.i1, null, 5)
                receiver = callingJob
                first = observerHandle
                label = 1
                if (e0.o(block, this) === suspended) return suspended
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            observerHandle = first as androidx.compose.runtime.snapshots.g
            callingJob = receiver as i1
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Teardown runs on both the direct and resumed paths and happens before any stored failure
        // is rethrown.
        observerHandle.f()
        val recomposer = second as q2
        synchronized(recomposer.c_3) {
            // d is cleared only when it still holds this run's job, so a runner that took over in
            // the meantime keeps its claim.
            if (recomposer.d === callingJob) {
                recomposer.d = null
            }
            recomposer.w()
        }
        val info = recomposer.x_2
        // Same retry loop as registration, using e(info) on the shared set in place of d(info).
        do {
            val running = q2.y
            val current = running.value as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.c
            val updated = current.e(info)
        } while (current !== updated && !running.i(current, updated))
        // A failure from setup or the block is rethrown only after the claim and the registration
        // have been undone.
        if (failure != null) throw failure
        return Unit
    }
}

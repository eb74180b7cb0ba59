/*
 * Implements many unrelated callback and factory interfaces in one class, where the integer kind
 * chosen by each constructor decides what the two untyped fields primary and secondary hold and
 * which members are meaningful. Most methods cast those fields to the type they expect, so calling
 * a member on an instance built for another kind fails with a cast exception. The template-event
 * handlers expect primary to be another TemplateAd whose secondary is a controller, and they
 * launch work on that controller's coroutine scope. Other members create codecs, renderers, data
 * sources and extractors, parse section data, inject WebView scripts and forward ad lifecycle
 * events to stored callbacks.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.SparseArray
import android.view.Surface
import androidx.appcompat.widget.w
import androidx.compose.runtime.n2
import com.bumptech.glide.d
import com.facebook.internal.n0
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g
import com.tappx.ads.dd
import com.tappx.ads.hg
import com.tappx.ads.j9
import com.tappx.ads.k9
import com.tappx.ads.ri
import com.tappx.ads.z6
import de.pellatec.truth.i0
import io.bidmachine.AdProcessCallback
import io.bidmachine.UserAgentManager
import io.bidmachine.iab.mraid.u
import io.bidmachine.k1
import io.bidmachine.media3.common.a0
import io.bidmachine.media3.common.l
import io.bidmachine.media3.exoplayer.hls.playlist.q
import io.bidmachine.media3.exoplayer.m
import io.bidmachine.media3.exoplayer.mediacodec.f
import io.bidmachine.media3.exoplayer.mediacodec.i
import io.bidmachine.media3.exoplayer.source.t0
import io.bidmachine.media3.exoplayer.upstream.k
import io.bidmachine.media3.extractor.ts.p_2
import io.bidmachine.rendering.internal.controller.z
import io.bidmachine.rendering.internal.s
import io.bidmachine.rendering.model.g0
import io.bidmachine.rendering.model.h0
import io.bidmachine.rendering.model.k0
import io.bidmachine.rendering.model.m0
import io.bidmachine.rendering.model.t1
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.d1
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.flow.m1
import kotlinx.coroutines.flow.u1

/**
 * Shared callback and factory implementation; [kind] selects which behaviour an instance provides.
 */
class TemplateAd(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : e,
    g,
    k9,
    hg,
    j9,
    io.bidmachine.rendering.ad.a,
    io.bidmachine.media3.datasource.e,
    q,
    f,
    k,
    p_2,
    io.bidmachine.rendering.internal.controller.g,
    io.bidmachine.util.b {

    /**
     * Both state fields start null, so any method that casts them fails until they are assigned.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * Stores the given object only in secondary; primary stays null.
     */
    constructor(secondary: Any?, kind: Int) : this(kind, null, secondary)

    /**
     * The marker flag is never read; it only gives this overload a signature distinct from the
     * other constructors.
     */
    constructor(secondary: Any?, primary: Any?, marker: Boolean, kind: Int) : this(kind, primary, secondary)

    /**
     * Kind 27 keeps the application context rather than the caller's context, with the controller
     * in secondary.
     */
    constructor(controller: z, context: Context) : this(27, context.applicationContext, controller)

    /**
     * Kind 3 keeps the state flow in primary, which l() reads to choose a flow.
     */
    constructor(state: u1, scope: io.ktor.http.cio.a) : this(3, state, null) {
        val transform = n2(2, 13, null)
        val mappedFlow = com.garlano.ituner.media.service2.dependencies.metadata.g(state, transform, 8)
        // The mapped flow is started in the given scope; the value this call returns is not kept.
        j1.A(mappedFlow, scope, m1.b, null)
        // secondary gets a separate flow built from a constant, which l() returns while the state
        // value is null.
        secondary = j1.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e.a)
    }

    /**
     * Kind 11 pairs the WebView, read by injectScript, with an empty insertion-ordered set in
     * secondary.
     */
    constructor(webView: io.bidmachine.iab.mraid.k0) : this(11, webView, LinkedHashSet<Any?>())

    /**
     * Kind 9 starts with an empty map in primary and nothing in secondary.
     */
    constructor() : this(9, HashMap<Any?, Any?>(), null)

    /**
     * Kind 10 keeps the callback in primary, which the ad lifecycle overrides cast and notify, and
     * the application context in secondary, which l(ad, privacySheet) reads.
     */
    constructor(context: Context, callback: io.bidmachine.unified.h) : this(10, callback, context.applicationContext)

    /**
     * Kind 24 keeps the caption formats in primary and an output array of the same size in
     * secondary, filled slot by slot by initCaptionTracks; for 2 formats the array starts as two
     * nulls.
     */
    constructor(formats: List<*>) : this(24, formats, arrayOfNulls<io.bidmachine.media3.extractor.z>(formats.size))

    /**
     * Kind 13 stores the context and a selector built from it, the pair createRenderers reads;
     * every other kind stores the application context and a factory, the pair createDataSource
     * reads.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            13 -> {
                primary = context
                secondary = androidx.media3.exoplayer.mediacodec.h(context, 6)
            }

            else -> {
                val factory = androidx.compose.runtime.o1(9)
                primary = context.applicationContext
                secondary = factory
            }
        }
    }

    /**
     * Kind 25 keeps the callback, cast to a lambda base class, in primary and the native ad in
     * secondary.
     */
    constructor(callback: kotlin.jvm.functions.l<*, *>, nativeAd: io.bidmachine.nativead.d) :
        this(25, callback as kotlin.jvm.internal.u<*>, nativeAd)

    /**
     * Kind 15 keeps the flags in primary, where isTrackEnabled reads them, and builds a sparse
     * array holding, for each id in the flag set, the listener registered under that id. An id
     * with no listener makes the non-null assertion throw, so every id in the set needs an entry
     * in listenersById.
     */
    constructor(flags: l, listenersById: SparseArray<*>) : this(15, flags, null) {
        val flagSet = flags.a_3
        val listeners = SparseArray<io.bidmachine.media3.exoplayer.analytics.a>(flagSet.size())
        for (index in 0 until flagSet.size()) {
            val id = flags.a(index)
            val listener = listenersById.get(id) as io.bidmachine.media3.exoplayer.analytics.a?
            listeners.append(id, listener!!)
        }
        secondary = listeners
    }

    /**
     * Kind 23 keeps a 4-byte bit reader in primary, reused by c() for each four-byte program
     * entry, and the reader whose payload readers c() updates in secondary.
     */
    constructor(reader: io.bidmachine.media3.extractor.ts.s) :
        this(23, androidx.media3.common.util.u(ByteArray(4), 4, 8, '\u0000'), reader)

    /**
     * Kind 21 keeps a flag, initially false, that createExtractor sets once the extension class
     * cannot be found.
     */
    constructor(factory: io.bidmachine.media3.exoplayer.source.b) : this(21, factory, AtomicBoolean(false))

    companion object {
        @JvmStatic
        fun logMissingParam(
            model: m0,
            task: Int,
            paramName: String,
        ) {
            // The message is built and written only while the logging flag is set, so no string
            // work happens when logging is off.
            if (d.a_3) {
                val message = "Could not find required params ($paramName) for execute task ($model, ${k0.b(task)})"
                if (d.a_3) {
                    d.e("Event", message)
                }
            }
        }
    }

    /**
     * A Boolean is returned as is and a String is parsed, where only a case-insensitive "true"
     * gives true; null or any other type gives null so the caller can try another source.
     */
    private fun parseBoolean(value: Any?): Boolean? {
        return when (value) {
            null -> null
            is Boolean -> value
            is String -> value.toBoolean()
            else -> null
        }
    }

    /**
     * Records an event with the viewable value and whether the renderer is attached before calling
     * the page script; primary must be the renderer and secondary the recorder.
     */
    fun notifyViewVisible(visible: Boolean) {
        MolocoLogger.info("TemplateBridgeImpl", "viewVisible: $visible called, invoking setIsViewable in WebView")

        val recorder = secondary as com.moloco.sdk.acm.recorder.c
        val event = com.moloco.sdk.acm.d("template_bridge_view_visible_invoked")
        event.a("viewable", visible.toString())
        val renderer = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e
        event.a("attached", renderer.isAttachedToWindow.toString())
        recorder.a(event)

        // The flag is written into the script text, giving setIsViewable(true) or
        // setIsViewable(false); the result callback is built from this instance and the flag.
        renderer.evaluateJavascript(
            "setIsViewable($visible)",
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a(this, visible),
        )
    }

    fun applyStateGroups(model: m0, task: Int, valueObj: Any?) {
        val value = valueObj?.toString()
        // Null, empty or whitespace-only values are logged as a missing parameter and change
        // nothing.
        if (value.isNullOrBlank()) {
            logMissingParam(model, task, "state groups value")
            return
        }

        logEvent(model, task, "%s", value)

        // The group set belongs to the controller held in primary's secondary, and every change to
        // it is made while holding a lock on that set.
        with(
            ((primary as TemplateAd).secondary as z).l.value as io.bidmachine.rendering.internal.groups.a,
        ) {
            synchronized(b) {
                // Tokens are split on single spaces and blank ones dropped; for "&intro !outro"
                // the group intro is added and outro removed, while tokens with neither prefix are
                // ignored.
                value
                    .split(" ")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .forEach { item ->
                        when {
                            item.startsWith("&") -> {
                                val name = item.substring(1)
                                // A name already present is not added again, so repeated adds
                                // leave one entry.
                                if (!b.contains(name)) {
                                    b.add(name)
                                }
                            }

                            item.startsWith("!") -> {
                                val name = item.substring(1)
                                // The default group is never removed by this path, even when
                                // "!default" is sent.
                                if (name != "default") {
                                    b.remove(name)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * primary holds track types and secondary the outputs in the same order; the first index whose
     * type equals trackType selects the output, so with types [1, 2] and trackType 2 the output at
     * index 1 is returned.
     */
    fun getTrackOutput(trackType: Int): io.bidmachine.media3.extractor.z {
        val indices = this.primary as IntArray
        for (index in indices.indices) {
            if (trackType == indices[index]) {
                return (this.secondary as Array<t0>)[index]
            }
        }
        // An unmatched type is logged and a newly created output is returned instead of throwing,
        // so the caller always gets a usable output.
        io.bidmachine.media3.common.util.a.n("Unmatched track of type: $trackType")
        return io.bidmachine.media3.extractor.i()
    }

    /**
     * Builds a handler object from the value's text, which may be null when the value is absent,
     * then launches a coroutine on the controller's scope and dispatcher that acts on the target;
     * the method returns without waiting for it.
     */
    fun handleTarget(model: m0, task: Int, target: String, valueObj: Any?) {
        logEvent(model, task, "target - %s", target)
        val owner = primary as TemplateAd
        val handler = io.bidmachine.iab.utils.k(valueObj?.toString(), null, null)
        val controller = owner.secondary as z
        val state = controller.c_3
        e0.D(
            state.n(),
            state.p.a(),
            null,
            com.garlano.ituner.media.service2.e(controller, target, null, handler, 12),
            2,
        )
    }

    /**
     * secondary must hold the source name shown in every line; the cast happens before the logging
     * check, so an instance of the wrong kind fails even when logging is off.
     */
    fun logEvent(
        model: m0,
        task: Int,
        message: String? = null,
        vararg attrs: Any?,
    ) {
        val source = secondary as String
        if (!d.a_3) {
            return
        }

        if (message != null) {
            try {
                // message is a format string filled with attrs, so "target - %s" with "close"
                // gives "target - close"; a formatting failure is sent to the logger's error path
                // instead of reaching the caller.
                val details = String.format(message, *attrs)
                val text = "Event - ${model.a} (source - $source), Task - ${k0.a(task)} ($details)"
                if (d.a_3) {
                    d.e("Event", text)
                }
            } catch (error: Throwable) {
                d.f(error)
            }
        } else {
            // Without a message, only the model and task names are logged.
            val text = "Event - ${model.a} (source - $source), Task - ${k0.a(task)}"
            if (d.a_3) {
                d.e("Event", text)
            }
        }
    }

    fun fireTrackUrl(model: m0, task: Int, urlObj: Any?) {
        val url = urlObj?.toString()
        // A null, empty or blank URL is logged as missing and no request is built.
        if (url.isNullOrBlank()) {
            logMissingParam(model, task, "track url")
            return
        }

        logEvent(model, task, "%s", url)
        primary as TemplateAd
        val headers = HashMap<String, String>()
        val params = HashMap<String, String>()
        // The user agent header is added only when a non-empty value is available; params stays
        // empty.
        val userAgent = io.bidmachine.rendering.b.b?.let { UserAgentManager.getUserAgent(it.b_3) }
        if (!TextUtils.isEmpty(userAgent)) {
            headers["User-Agent"] = userAgent!!
        }
        val request = io.bidmachine.rendering.utils.a(url, headers, params, null, null)
        val executor = io.bidmachine.rendering.utils.a.h
        val previousExecutor = request.f
        val previousTask = request.g
        // Cancel a task that may still be pending before scheduling a new one.
        if (previousExecutor != null && previousTask != null) {
            (previousExecutor as io.bidmachine.util.taskmanager.a).b(previousTask, true)
        }
        // The old task reference is cleared, the shared executor recorded and then the new task
        // stored, so the request points at the task being scheduled before it runs.
        request.g = null
        request.f = executor
        val requestTask = io.bidmachine.rendering.internal.controller.e(request)
        request.g = requestTask
        // If the executor throws while accepting the task, the error is converted and passed to
        // the request's c method instead of reaching the caller.
        try {
            executor.execute(requestTask)
        } catch (error: Throwable) {
            request.c(g0.a(error))
        }
    }

    /**
     * Drops both references; after this, any method that casts them fails.
     */
    fun clearReferences() {
        primary = null
        secondary = null
    }

    fun consumeSeiData(presentationTimeUs: Long, seiBuffer: io.bidmachine.media3.common.util.p_2) {
        // At least 9 readable bytes are required for the header fields read next; shorter payloads
        // are skipped.
        if (seiBuffer.a() < 9) {
            return
        }
        val countryCode = seiBuffer.g()
        val providerCode: Int = seiBuffer.g()
        val userIdentifier = seiBuffer.t()
        // Only payloads whose two codes and identifier equal these fixed values are passed on; any
        // other payload returns with the rest unread.
        if (countryCode != 434 || providerCode != 1195456820 || userIdentifier != 3) {
            return
        }
        // The remaining payload is handed, with its timestamp, to the output array kept in
        // secondary.
        io.bidmachine.media3.extractor.a.e(
            presentationTimeUs,
            seiBuffer,
            this.secondary as Array<io.bidmachine.media3.extractor.z>,
        )
    }

    /**
     * Reads the flag array of the object in primary at the given index; an index outside that
     * array throws.
     */
    fun isTrackEnabled(track: Int): Boolean {
        return (primary as l)
            .a_3[track]
    }

    /**
     * Creates the codec by name, wraps it in a buffer enqueuer running on the thread supplied by
     * secondary and an adapter running on the thread supplied by primary, then configures it with
     * the format, surface and crypto from the configuration.
     */
    @Throws(IOException::class)
    override fun d_4(configuration: w): androidx.media3.exoplayer.mediacodec.c {
        val codecName = (configuration.b_3 as i).a_3
        var adapter: androidx.media3.exoplayer.mediacodec.c? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val bufferEnqueuer = io.bidmachine.media3.exoplayer.mediacodec.c(
                codec,
                (secondary as androidx.media3.exoplayer.mediacodec.b).get() as HandlerThread,
            )
            adapter = androidx.media3.exoplayer.mediacodec.c(
                codec,
                (primary as androidx.media3.exoplayer.mediacodec.b).get() as HandlerThread,
                bufferEnqueuer,
                configuration.g as androidx.media3.exoplayer.mediacodec.k,
            )
            Trace.endSection()
            // The non-zero flag value is used only when no surface is given, the codec info's h
            // flag is set and the platform level reported in v.a_3 is 35 or higher; otherwise
            // flags are 0.
            val surface = configuration.e_3 as Surface?
            val flags =
                if (surface == null && (configuration.b_3 as i).h && io.bidmachine.media3.common.util.v.a_3 >= 35) 8 else 0
            androidx.media3.exoplayer.mediacodec.c.s(
                adapter,
                configuration.c_3 as MediaFormat?,
                surface,
                configuration.f as MediaCrypto?,
                flags,
            )
            return adapter
        } catch (error: Exception) {
            // Once the adapter exists it is released, otherwise only the raw codec, if one was
            // created; the original error is rethrown in both cases.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw error
        }
    }

    /**
     * Returns renderers in a fixed order: video, audio, text, two metadata renderers, one from the
     * spherical package and an image renderer. primary must be a Context and secondary the codec
     * selector, as stored by the kind 13 constructor.
     */
    fun createRenderers(
        handler: Handler,
        videoRendererEventListener: m,
        audioRendererEventListener: m,
        textRendererEventListener: m,
        metadataRendererEventListener: m,
    ): Array<io.bidmachine.media3.exoplayer.a> {
        val renderers = ArrayList<io.bidmachine.media3.exoplayer.a>()
        val context = this.primary as Context

        val videoRendererBuilder = androidx.media3.exoplayer.video.h(context, 1)
        val codecSelector = this.secondary as androidx.media3.exoplayer.mediacodec.h
        videoRendererBuilder.f = codecSelector
        videoRendererBuilder.c = 5000L
        videoRendererBuilder.d = handler
        videoRendererBuilder.g = videoRendererEventListener
        videoRendererBuilder.e = 50
        // Checks that the builder has not been built yet and that handler and listener are both
        // set or both null, then marks it built so it cannot be built twice.
        io.bidmachine.media3.common.util.a.h(!videoRendererBuilder.b)
        val builderHandler = videoRendererBuilder.d
        io.bidmachine.media3.common.util.a.h(
            builderHandler == null && videoRendererBuilder.g as m? == null ||
                builderHandler != null && videoRendererBuilder.g as m? != null,
        )
        videoRendererBuilder.b = true
        renderers.add(io.bidmachine.media3.exoplayer.video.d(videoRendererBuilder))

        val audioSinkBuilder = androidx.media3.exoplayer.audio.v(context, 3)
        // The same not-yet-built check and mark are applied to the audio sink builder.
        io.bidmachine.media3.common.util.a.h(!audioSinkBuilder.a)
        audioSinkBuilder.a = true
        // When no processor chain was supplied, a default chain is built from an empty custom list
        // followed by two fixed processors.
        if (audioSinkBuilder.d as ri? == null) {
            val processors = arrayOfNulls<io.bidmachine.media3.common.audio.e>(0)
            val leadingProcessor = io.bidmachine.media3.exoplayer.audio.p_2()
            val trailingProcessor = io.bidmachine.media3.common.audio.g()
            // The second processor starts with both factors at 1.0, every format field set to the
            // unset format, empty buffers and b at -1.
            trailingProcessor.c = 1.0f
            trailingProcessor.d_3 = 1.0f
            val unsetFormat = io.bidmachine.media3.common.audio.d.e
            trailingProcessor.e_3 = unsetFormat
            trailingProcessor.f = unsetFormat
            trailingProcessor.g = unsetFormat
            trailingProcessor.h = unsetFormat
            val emptyBuffer = io.bidmachine.media3.common.audio.e.a_3
            trailingProcessor.k = emptyBuffer
            trailingProcessor.l = emptyBuffer.asShortBuffer()
            trailingProcessor.m = emptyBuffer
            trailingProcessor.b = -1
            val processorChain = ri()
            // The array holds the custom processors plus two, so with none the two fixed
            // processors sit at indices 0 and 1.
            val allProcessors = arrayOfNulls<io.bidmachine.media3.common.audio.e>(processors.size + 2)
            processorChain.a_3 = allProcessors
            System.arraycopy(processors, 0, allProcessors, 0, processors.size)
            processorChain.b_3 = leadingProcessor
            processorChain.c_3 = trailingProcessor
            allProcessors[processors.size] = leadingProcessor
            allProcessors[processors.size + 1] = trailingProcessor
            audioSinkBuilder.d = processorChain
        }
        // A default object built from the context fills g only when none was set.
        if (audioSinkBuilder.g as androidx.media3.exoplayer.audio.t? == null) {
            audioSinkBuilder.g = androidx.media3.exoplayer.audio.t(context, 1)
        }
        val audioSink = io.bidmachine.media3.exoplayer.audio.k(audioSinkBuilder)
        val audioContext = this.primary as Context
        renderers.add(
            io.bidmachine.media3.exoplayer.audio.n(
                audioContext,
                codecSelector,
                handler,
                audioRendererEventListener,
                audioSink,
            ),
        )

        // Text and metadata renderers deliver their output on the handler's looper.
        val textLooper = handler.looper
        renderers.add(io.bidmachine.media3.exoplayer.text.d(textRendererEventListener, textLooper))
        val metadataLooper = handler.looper
        renderers.add(io.bidmachine.media3.exoplayer.metadata.b(metadataRendererEventListener, metadataLooper))
        renderers.add(io.bidmachine.media3.exoplayer.metadata.b(metadataRendererEventListener, metadataLooper))
        renderers.add(io.bidmachine.media3.exoplayer.video.spherical.b())
        val imageDecoderFactory = io.bidmachine.media3.exoplayer.image.c.l9
        renderers.add(io.bidmachine.media3.exoplayer.image.f(imageDecoderFactory))
        return renderers.toTypedArray()
    }

    /**
     * For each format in primary, creates a track, checks that the format is a closed caption
     * type, gives the track a derived format and stores it in the matching slot of secondary.
     */
    fun initCaptionTracks(
        extractorOutput: io.bidmachine.media3.extractor.l,
        idGenerator: androidx.media3.extractor.ts.h0,
    ) {
        val outputs = this.secondary as Array<io.bidmachine.media3.extractor.z?>

        for (index in outputs.indices) {
            // The id generator is advanced before each track request, so every format gets its own
            // track id.
            idGenerator.a()
            idGenerator.b()
            val track = extractorOutput.track_3(idGenerator.e, 3)
            val format = (this.primary as List<*>)[index] as io.bidmachine.media3.common.n
            val mimeType = format.n

            // Any MIME type other than CEA-608 or CEA-708 fails the check, and the message names
            // the type received.
            io.bidmachine.media3.common.util.a.c(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType",
            )

            // The derived format carries a newly generated id, a transport-stream container type,
            // the caption MIME type and four fields copied from the source format.
            val caption = io.bidmachine.media3.common.m()
            idGenerator.b()
            caption.a = idGenerator.f
            caption.l = a0.p("video/mp2t")
            caption.m = a0.p(mimeType)
            caption.e = format.e_3
            caption.d = format.d_3
            caption.H = format.I
            caption.p = format.q
            i0.j(caption, track)
            outputs[index] = track
        }
    }

    fun updateProgress(model: m0, task: Int, target: String, vararg attrs: Any?) {
        // At least two attrs are required: the maximum and the current progress, in milliseconds.
        if (attrs.size < 2) {
            logMissingParam(model, task, "progress parameters")
            return
        }

        // A value that cannot be read as a number becomes Long.MIN_VALUE, so the range check below
        // rejects it.
        val maxProgressMs = io.bidmachine.util.o.w(attrs[0]) ?: Long.MIN_VALUE
        val currentProgressMs = io.bidmachine.util.o.w(attrs[1]) ?: Long.MIN_VALUE

        // A maximum of at least 1 keeps the percentage division defined; the current value must be
        // at least 0.
        if (maxProgressMs < 1 || currentProgressMs < 0) {
            logMissingParam(model, task, "maxProgressMs, currentProgressMs")
            return
        }

        val controller = (this.primary as TemplateAd).secondary as z
        val state = controller.c_3
        // The percentage is computed in floats, so max 20000 and current 5000 give 5000 * 100 /
        // 20000 = 25.0.
        e0.D(
            state.n(),
            state.p.a(),
            null,
            io.bidmachine.rendering.internal.controller.t(
                controller,
                target,
                null,
                maxProgressMs,
                currentProgressMs,
                currentProgressMs * 100.0f / maxProgressMs,
            ),
            2,
        )
    }

    /**
     * Walks three lists of the controller and then its current item, posting a task with codes 6,
     * 7, 8 and 9 respectively for each one of type s; dispatchEndCallbacks does the same with
     * codes 0 to 3 for items of type d.
     */
    fun dispatchStartCallbacks(model: m0, task: Int) {
        logEvent(model, task, null)
        val controller = (primary as TemplateAd).secondary as z

        for (entry in controller.p) {
            val item = entry as io.bidmachine.rendering.internal.adform.a
            if (item is s) {
                io.bidmachine.rendering.utils.c.b(io.bidmachine.rendering.internal.controller.j(item, 6))
            }
        }

        for (entry in controller.q) {
            val item = entry as io.bidmachine.rendering.internal.adform.a
            if (item is s) {
                io.bidmachine.rendering.utils.c.b(io.bidmachine.rendering.internal.controller.j(item, 7))
            }
        }

        for (entry in controller.r_3) {
            val item = entry as io.bidmachine.rendering.internal.l
            if (item is s) {
                io.bidmachine.rendering.utils.c.b(io.bidmachine.rendering.internal.controller.j(item, 8))
            }
        }

        val current = controller.u()
        if (current is s) {
            io.bidmachine.rendering.utils.c.b(io.bidmachine.rendering.internal.controller.j(current, 9))
        }
    }

    fun createExtractor(vararg args: Any?): io.bidmachine.media3.extractor.j? {
        // The AtomicBoolean serves as both the lock and a remembered failure: once the class is
        // missing, later calls return null without looking it up again.
        val failedOnceReference = this.secondary as AtomicBoolean
        val constructor: Constructor<*>? =
            synchronized(failedOnceReference) {
                if (failedOnceReference.get()) {
                    null
                } else {
                    try {
                        (this.primary as io.bidmachine.media3.exoplayer.source.b).c()
                    } catch (notFound: ClassNotFoundException) {
                        failedOnceReference.set(true)
                        null
                    } catch (e2: Exception) {
                        // Any other lookup failure is wrapped and thrown, and the flag stays
                        // false, so the next call tries again.
                        throw RuntimeException("Error instantiating extension", e2)
                    }
                }
            }
        // A null result means the extension is unavailable, and callers receive null too.
        if (constructor == null) {
            return null
        }
        return try {
            // args must match the constructor's parameters; any instantiation failure becomes an
            // IllegalStateException.
            constructor.newInstance(*args) as io.bidmachine.media3.extractor.j
        } catch (e3: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e3)
        }
    }

    fun injectScript(origin: String?, request: t1) {
        val webView = this.primary as io.bidmachine.iab.mraid.k0
        // Without document-start script support only a log entry is written and nothing is
        // injected.
        if (!n0.I("DOCUMENT_START_SCRIPT")) {
            u.g("ScriptInjector", io.bidmachine.iab.script.c(request, 0))
            return
        }

        val mainFrame = request.d
        // The allowed origins are the given origin for a main-frame script, a local https origin
        // for a main frame with no origin, and every origin for other frames.
        val originForMainFrame =
            if (origin != null && mainFrame) {
                setOf(origin)
            } else if (mainFrame) {
                setOf("https://localhost")
            } else {
                setOf("*")
            }

        val location = request.c
        val script = request.e
        // A null location gives index -1, which leaves the script unchanged.
        val locationIndex =
            if (location == null) -1 else io.bidmachine.iab.script.e.`$EnumSwitchMapping$0`[location.ordinal]

        // For this location the script is deferred until the DOM content has loaded.
        val finalScript =
            if (locationIndex == 1) {
                // The wrapper runs the script on DOMContentLoaded while the document is still
                // loading and immediately otherwise, so it runs once in either case.
                kotlin.text.p_2.D(
                    """
        (function() {
          if (document.readyState === 'loading') {
            document.addEventListener('DOMContentLoaded', function() {
              $script
            });
          } else {
            $script
          }
        })();
    """,
                )
            } else {
                script
            }

        // Registers the script with the allowed-origin set, then logs the request as done.
        androidx.webkit.k.a(webView, finalScript, originForMainFrame)

        u.b("ScriptInjector", io.bidmachine.iab.script.c(request, 1))
    }

    fun dispatchEndCallbacks(model: m0, task: Int) {
        logEvent(model, task, null)
        val controller = (this.primary as TemplateAd).secondary as z

        for (entry in controller.p) {
            val item = entry as io.bidmachine.rendering.internal.adform.a
            if (item is io.bidmachine.rendering.internal.d) {
                io.bidmachine.rendering.utils.c.b(
                    io.bidmachine.rendering.internal.controller.j(item, 0),
                )
            }
        }

        for (entry in controller.q) {
            val item = entry as io.bidmachine.rendering.internal.adform.a
            if (item is io.bidmachine.rendering.internal.d) {
                io.bidmachine.rendering.utils.c.b(
                    io.bidmachine.rendering.internal.controller.j(item, 1),
                )
            }
        }

        for (entry in controller.r_3) {
            val item = entry as io.bidmachine.rendering.internal.l
            if (item is io.bidmachine.rendering.internal.d) {
                io.bidmachine.rendering.utils.c.b(
                    io.bidmachine.rendering.internal.controller.j(item, 2),
                )
            }
        }

        val current = controller.u()
        if (current is io.bidmachine.rendering.internal.d) {
            io.bidmachine.rendering.utils.c.b(
                io.bidmachine.rendering.internal.controller.j(current, 3),
            )
        }
    }

    fun scheduleTarget(model: m0, task: Int, target: String, timeValue: Any?) {
        // A missing or unreadable time becomes Long.MIN_VALUE; negative times are rejected while
        // zero is accepted.
        val timeMs = timeValue?.let { io.bidmachine.util.o.w(it) } ?: Long.MIN_VALUE

        if (timeMs < 0) {
            logMissingParam(model, task, "schedule time")
            return
        }

        logEvent(model, task, "target - %s, timeMs - %s", target, timeMs)

        val controller = (primary as TemplateAd).secondary as z
        val state = controller.c_3
        // The scheduled action runs in a coroutine on the controller's scope, so this method
        // returns at once.
        e0.D(
            state.n(),
            state.p.a(),
            null,
            com.tordato.countryradios.screens.main.n(controller, target, null, timeMs),
            2,
        )
    }

    fun setLockVisibility(
        model: m0,
        task: Int,
        target: String,
        lockValueObj: Any?,
        vararg extraArgs: Any?,
    ) {
        // The lock value comes from lockValueObj or, when that is null or of another type, from
        // the first extra argument; "TRUE" and "true" both give true, other strings give false.
        var lockVisibility = parseBoolean(lockValueObj)
        if (lockVisibility == null && extraArgs.isNotEmpty()) {
            lockVisibility = parseBoolean(extraArgs[0])
        }

        if (lockVisibility == null) {
            logMissingParam(model, task, "visibility value")
            return
        }

        logEvent(model, task, "target - %s, lockVisibility - %s", target, lockVisibility)

        val controller = (primary as TemplateAd).secondary as z
        val state = controller.c_3
        e0.D(
            state.n(),
            state.p.a(),
            null,
            com.garlano.ituner.g(controller, target, null, lockVisibility),
            2,
        )
    }

    /**
     * Kind 0 starts collecting playlist item events in the renderer's scope and then forwards to
     * the listener in secondary; every other kind forwards to the controller in secondary.
     */
    override fun a() {
        when (kind) {
            0 -> {
                MolocoLogger.info("WebviewAd", "Ad load successful, start collecting playlist item displaying events")
                val ad = primary as c
                val renderer = ad.c
                val playlistItem = ad.b
                e0.D(
                    renderer.d,
                    null,
                    null,
                    com.tordato.countryradios.screens.home.tabitem.n(renderer, playlistItem, null, 23),
                    3,
                )
                (secondary as e).a()
            }

            else -> (secondary as io.bidmachine.rendering.internal.controller.d).e()
        }
    }

    override fun b() {
        val controller = this.secondary as io.bidmachine.rendering.internal.controller.d
        // Switching the flag from true to false makes this act once per state change; repeated
        // calls do nothing until c() sets it back to true.
        if (controller.k.compareAndSet(true, false)) {
            // The view reference may return null, in which case nothing is notified.
            val view = controller.d_3.b.get() as io.bidmachine.rendering.ad.view.g?
            if (view != null) {
                view.e()
                io.bidmachine.util.l.a(io.bidmachine.rendering.ad.view.b(view, 0))
            }
        }
    }

    override fun c() {
        val controller = this.secondary as io.bidmachine.rendering.internal.controller.d
        // Acts only when the flag goes from false to true, the counterpart of b().
        if (controller.k.compareAndSet(false, true)) {
            val view = controller.d_3.b.get() as io.bidmachine.rendering.ad.view.g?
            if (view != null) {
                io.bidmachine.util.l.a(io.bidmachine.rendering.ad.view.b(view, 1))
            }
        }
    }

    /**
     * Wraps the data source made by the factory in secondary with the context in primary, the pair
     * stored by the default branch of the context-and-kind constructor.
     */
    override fun createDataSource(): io.bidmachine.media3.datasource.f {
        return io.bidmachine.media3.datasource.h(
            this.primary as Context,
            (this.secondary as androidx.compose.runtime.o1).createDataSource(),
        )
    }

    override fun d() {
        val controller = this.secondary as io.bidmachine.rendering.internal.controller.d
        // With a non-null head in the controller's queue, the controller's i() runs, then n gets
        // q(true) and a disappear listener while m gets an appear listener; with no head it falls
        // back to a().
        if (controller.g.peek() as z? != null) {
            controller.i()
            val currentAd = controller.m
            if (currentAd != null) {
                val nextAd = controller.n
                if (nextAd != null) {
                    val disappearListener = io.bidmachine.rendering.internal.controller.b(controller, nextAd, 1)
                    nextAd.q(true)
                    controller.e.B(nextAd.t(), io.bidmachine.rendering.model.i.Disappear, disappearListener)
                }
                val appearListener = io.bidmachine.rendering.internal.controller.b(controller, currentAd, 0)
                controller.e.B(currentAd.t(), io.bidmachine.rendering.model.i.Appear, appearListener)
            }
            return
        }
        a()
    }

    override fun e() {
        // primary must be an object whose b reference yields the view; for a present view it posts
        // a task for the view's renderer and then passes the renderer's a_3 and b fields to the
        // same helper.
        val view =
            (this.primary as com.tordato.countryradios.screens.favoritesrecents.d).b.get() as io.bidmachine.rendering.ad.view.g?
        if (view != null) {
            val viewRenderer = view.g_3
            io.bidmachine.util.l.a(io.bidmachine.util.r(viewRenderer, 1))
            io.bidmachine.util.p_2.f(viewRenderer.a_3)
            io.bidmachine.util.p_2.f(viewRenderer.b)
        }
    }

    override fun execute(value: Any?) {
        // A true result first passes the fallbackTrackingUrl query parameter of the stored Uri,
        // which may be null, to a helper; the result then goes, with the callback in secondary, to
        // the next helper in either case.
        val result = value as Boolean
        if (result) {
            io.bidmachine.rendering.utils.d.d(
                (this.primary as Uri).getQueryParameter("fallbackTrackingUrl"),
            )
        }
        io.bidmachine.rendering.utils.c.c(
            result,
            this.secondary as io.bidmachine.util.f,
        )
    }

    override fun f() {
        val view =
            (this.primary as com.tordato.countryradios.screens.favoritesrecents.d).b.get() as io.bidmachine.rendering.ad.view.g?
        if (view != null) {
            view.g_3.a()
        }
    }

    override fun g() {
        val view =
            (this.primary as com.tordato.countryradios.screens.favoritesrecents.d).b.get() as io.bidmachine.rendering.ad.view.g?
        if (view != null) {
            val tracker = view.e_3
            // The compare-and-set lets tracker.a(8) run only on the first click; later clicks
            // still log and post the notification.
            if ((tracker.j_2 as AtomicBoolean).compareAndSet(false, true)) {
                tracker.a(8)
            }
            d.e(view.a, "notifyAdClicked")
            io.bidmachine.util.l.a(io.bidmachine.rendering.ad.view.a(view, 5))
        }
    }

    /**
     * Wraps the parser from primary's h() in a new kind 18 instance with the same list, so the
     * stream keys still apply in g().
     */
    override fun h(): k {
        return TemplateAd(18, (primary as q).h(), secondary as List<*>)
    }

    override fun l(): kotlinx.coroutines.flow.s1 {
        // Picks the flow belonging to the current state's subtype; a null state returns the flow
        // stored in secondary by the kind 3 constructor.
        return when (val value = (primary as u1).value as x?) {
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t -> value.a.h.d_3 as d1
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u -> value.a.d.d_3 as d1
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v -> value.a.y.g as u1
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w -> value.a.l()
            null -> this.secondary as u1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun m(
        ad: Any?,
        event: io.bidmachine.util.viewabilitytracker.model.a,
        error: com.google.android.exoplayer2.source.rtsp.v?,
    ) {
        val callback = this.primary as io.bidmachine.unified.h
        // A viewability error with a fixed code and the error's b field is built only when an
        // error was passed; otherwise null is reported.
        val viewabilityError = if (error != null) io.bidmachine.utils.a(108, error.b) else null
        ((callback as androidx.compose.runtime.tooling.b).b_3 as AdProcessCallback)
            .onNetworkViewabilityEvent(event, viewabilityError)
    }

    override fun n(error: io.bidmachine.rendering.model.x) {
        (secondary as io.bidmachine.rendering.internal.controller.d).a(error)
    }

    override fun o(
        multivariantPlaylist: io.bidmachine.media3.exoplayer.hls.playlist.n,
        previousPlaylist: io.bidmachine.media3.exoplayer.hls.playlist.k,
    ): k {
        return TemplateAd(18, (primary as q).o(multivariantPlaylist, previousPlaylist), secondary as List<*>)
    }

    /**
     * Lifecycle forwarding requires the callback in primary to also be of the types cast to here,
     * otherwise the cast fails.
     */
    override fun onAdExpired(ad: Any?) {
        ((this.primary as io.bidmachine.unified.h) as androidx.compose.runtime.tooling.b).m0()
    }

    override fun onAdLoaded(ad: Any?) {
        (((this.primary as io.bidmachine.unified.h) as k1).b_3 as AdProcessCallback).processLoadSuccess()
    }

    /**
     * An optional message is passed to the object in secondary first; then the listener gets both
     * result values or the no-argument call, depending on result.d().
     */
    override fun onSuccess(value: Any?) {
        val result = value as z6
        val listener = this.primary as dd
        val message = result.c()
        if (message != null) {
            (this.secondary as com.tappx.a.m0).b.a(message)
        }
        if (result.d()) {
            listener.a(result.a(), result.b())
        } else {
            listener.b()
        }
    }

    override fun p(ad: Any?, error: io.bidmachine.rendering.model.x) {
        val callback = this.primary as io.bidmachine.unified.h
        val creativeErrorParams = com.facebook.appevents.x.E(error)
        ((callback as androidx.compose.runtime.tooling.b).b_3 as AdProcessCallback)
            .onBrokenCreativeEvent(creativeErrorParams)
    }

    /**
     * Show and load failures differ only in the base error and callback method used; the error's a
     * field is carried into the new error together with -1.
     */
    override fun q(ad: Any?, error: h0) {
        val callback = this.primary as io.bidmachine.unified.h
        val baseError = io.bidmachine.utils.a.q
        val showError = io.bidmachine.utils.a(baseError, -1, error.a)
        (callback as androidx.compose.runtime.tooling.b).o0(showError)
    }

    override fun r(ad: Any?) {
        ((this.primary as io.bidmachine.unified.h) as androidx.compose.runtime.tooling.b).l0()
    }

    override fun s(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        (secondary as e).s(error)
    }

    /**
     * processFinished is reported only while the ad's flag is set, and processClosed is reported
     * afterwards in every case.
     */
    override fun t(ad: Any?) {
        val fullscreenAd = ad as io.bidmachine.rendering.ad.fullscreen.e
        val callback = this.primary as io.bidmachine.unified.h
        if ((fullscreenAd.b.e_3.n as AtomicBoolean).get()) {
            ((callback as k1).b_3 as AdProcessCallback).processFinished()
        }
        ((callback as k1).b_3 as AdProcessCallback).processClosed()
    }

    /**
     * Logs the request and posts a task carrying the view and the sheet only when the view is
     * still available.
     */
    override fun u(privacySheet: io.bidmachine.rendering.model.o1) {
        val view =
            (this.primary as com.tordato.countryradios.screens.favoritesrecents.d).b.get() as io.bidmachine.rendering.ad.view.g?
        if (view != null) {
            d.e(view.a, "onOpenPrivacySheet")
            io.bidmachine.util.l.a(
                io.bidmachine.media3.exoplayer.hls.playlist.b(9, view, privacySheet),
            )
        }
    }

    override fun y(ad: Any?, error: h0) {
        val callback = this.primary as io.bidmachine.unified.h
        val baseError = io.bidmachine.utils.a.p
        val loadError = io.bidmachine.utils.a(baseError, -1, error.a)
        (callback as androidx.compose.runtime.tooling.b).n0(loadError)
    }

    override fun f(
        timestampAdjuster: io.bidmachine.media3.common.util.u,
        extractorOutput: io.bidmachine.media3.extractor.l,
        idGenerator: androidx.media3.extractor.ts.h0,
    ) {
    }

    /**
     * Handles a section only when the first byte read is 0 and the next has its top bit set; it
     * then skips 6 bytes and reads 4-byte entries until the data ends.
     */
    override fun c(sectionData: io.bidmachine.media3.common.util.p_2) {
        val reader = this.secondary as io.bidmachine.media3.extractor.ts.s
        val payloadReaders = reader.h
        val sectionBits = this.primary as androidx.media3.common.util.u
        if (sectionData.t() == 0 && (sectionData.t() and 0x80) != 0) {
            sectionData.G(6)
            // Entries are 4 bytes, so 20 remaining bytes give 5 entries; a trailing partial entry
            // is ignored.
            val programCount = sectionData.a() / 4
            for (index in 0 until programCount) {
                sectionData.e(sectionBits.b_3, 0, 4)
                sectionBits.s(0)
                // Each entry holds a 16-bit number, 3 skipped bits and a 13-bit id; number 0 skips
                // the id, and any other number registers a reader for the id if none exists and
                // increments the reader's counter.
                val programNumber = sectionBits.i(16)
                sectionBits.v(3)
                if (programNumber == 0) {
                    sectionBits.v(13)
                } else {
                    val pid = sectionBits.i(13)
                    if (payloadReaders.get(pid) == null) {
                        payloadReaders.put(
                            pid,
                            io.bidmachine.media3.extractor.ts.q(androidx.media3.extractor.ogg.i(reader, pid)),
                        )
                        reader.n++
                    }
                }
            }
            // Unless the reader's a_3 equals 2, the entry at key 0 is removed once the section is
            // handled.
            if (reader.a_3 != 2) {
                payloadReaders.remove(0)
            }
        }
    }

    override fun a(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c) {
        (secondary as e).a(error)
    }

    /**
     * Parses with the wrapped parser, then narrows the result to the stored stream keys when the
     * list is non-empty; a null or empty list returns the full manifest.
     */
    @Throws(IOException::class)
    override fun g(uri: Uri, input: androidx.media3.datasource.g): Any {
        val manifest = (primary as k).g(uri, input) as io.bidmachine.media3.exoplayer.offline.c
        val streamKeys = this.secondary as List<Nothing>?
        return if (streamKeys != null && !streamKeys.isEmpty()) {
            manifest.copy(streamKeys) as io.bidmachine.media3.exoplayer.offline.c
        } else {
            manifest
        }
    }

    override fun l(ad: Any?, privacySheet: io.bidmachine.rendering.model.o1) {
        val companion = io.bidmachine.rendering.view.c.Companion
        // Shows the privacy sheet with a context derived from the one in secondary.
        val context = io.bidmachine.core.j.c(secondary as Context, null)
        io.bidmachine.rendering.view.a.a(context, privacySheet)
    }

    override fun e(value: Any?) {
        throw NullPointerException()
    }

    override fun j(value: Any?) {
        throw NullPointerException()
    }

    override fun k(value: Any?) {
        throw NullPointerException()
    }
}

/*
 * A single adapter class implements many unrelated callback interfaces and answers each one by
 * casting the shared target to the type that callback expects. The integer kind picks among
 * behaviours where one method serves several uses, such as dispatchEvent and w. A constructor
 * fixes kind and sets target, and the caller must pair them correctly, because a mismatched target
 * fails with ClassCastException only when a callback runs. The calls cover search result clicks
 * and favourites, UDP reply routing into jobs, Glide loaders, Matroska element parsing into an
 * extractor's state, ad and error-report relays, app bar insets and MRAID script injection into a
 * WebView.
 */
package com.tordato.countryradios.screens.search

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.WebView
import androidx.core.view.a1
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytunerlib.core.EventLink
import com.tordato.countryradios.CountryRadiosApplication
import com.bumptech.glide.load.model.e0
import com.bumptech.glide.load.model.f0
import com.obrazo.sdk.utils.location.LocationCallback
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.c0
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.material.appbar.AppBarLayout
import com.google.common.collect.b1
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.cyleren.UdpJob
import com.cyleren.UdpVerificationJob
import com.cyleren.d3
import com.cyleren.ei
import com.cyleren.UdpReplyResult
import com.cyleren.l2
import com.cyleren.le
import com.cyleren.o9
import com.cyleren.qd
import com.cyleren.UdpVerificationReplyResult
import com.cyleren.UdpReply
import com.cyleren.tc
import com.cyleren.TaskTriggerReason
import com.cyleren.OptionalLibrary
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response
import com.tappx.ads.dd
import com.tappx.ads.i2
import com.tappx.ads.i7
import com.tappx.ads.k0
import com.tappx.sdk.adapters.AdmobBannerAdapter
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxBanner
import com.tappx.sdk.android.TappxBannerListener
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchCallbacks : ResultActionListener, com.bumptech.glide.load.model.u, com.bumptech.glide.load.model.a, e0,
    com.bumptech.glide.load.data.g, LocationCallback, MediaViewListener, com.google.android.exoplayer2.upstream.x,
    com.google.android.exoplayer2.text.g, androidx.core.view.x, com.google.android.material.resources.a, ei,
    Callback, i2, i7, TappxBannerListener {

    /**
     * Chooses the branch in dispatchEvent (19, 21, anything else) and in w (1, 2, anything else);
     * it is fixed at construction, so one instance keeps a single behaviour.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver that every callback forwards to; it is mutable and unchecked, so its runtime type
     * must match whichever method is invoked on this instance.
     */
    @JvmField
    var target: Any? = null

    public constructor(kind: Int) {
        this.kind = kind
    }

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 24 with a fresh AtomicLong at 0 as target; the passed source is not kept.
     */
    public constructor(source: com.google.android.exoplayer2.util.h) {
        this.kind = 24
        this.target = AtomicLong(0L)
    }

    public constructor() {
        this.kind = 10
        this.target = androidx.media3.exoplayer.hls.c(false, 5, 1.0f, 1)
    }

    /**
     * Ignores result and triggers a() on the dd target.
     */
    override fun a(result: Any?) {
        (this.target as dd).a()
    }

    override fun b() {
    }

    /**
     * Routes one reply into a job by kind. Kind 19 sends it to a UdpJob with the direct flag true.
     * Kind 21 comes through tc, whose listener c decides the job and passes false. Any other kind
     * sends it to a UdpVerificationJob with true. Each path sends a built result to the job's sink
     * i only when the job's g flag is set.
     */
    fun dispatchEvent(event: UdpReply?) {
        when (this.kind) {
            19 -> {
                val collector = this.target as UdpJob
                // A null event is dropped here, but on the kind 21 UdpJob path it reaches q
                // unchanged.
                if (event != null && collector.g) {
                    val payload: UdpReplyResult = UdpJob.q(collector, true, event)
                    val sink: qd? = collector.i
                    sink?.d(collector.B, payload)
                }
            }
            21 -> {
                Objects.toString(event)
                val listener = (this.target as tc).c
                // The listener is another SearchCallbacks, so its own kind and target, not this
                // instance's, select the job.
                val listenerTarget = listener.target
                when (listener.kind) {
                    19 -> {
                        val collector = listenerTarget as UdpJob
                        if (!collector.g) {
                            return
                        }
                        val payload: UdpReplyResult = UdpJob.q(collector, false, event)
                        val sink: qd? = collector.i
                        if (sink != null) {
                            sink.d(collector.B, payload)
                        }
                    }
                    else -> {
                        val collector = listenerTarget as UdpVerificationJob
                        // event must be non-null on this path; in the UdpJob path above, a null event
                        // is passed on to q unchanged.
                        collector.K.put(event!!.d, event)
                        // K and L are filled before the g check, so replies are recorded even
                        // while sending is off.
                        collector.F = event.l
                        // Age of the event in nanoseconds, when the event carries a timestamp
                        val elapsed: Long? = if (collector.F != 0L) {
                            TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()) - collector.F
                        } else {
                            null
                        }
                        // L gets an entry for every reply id d, with null when F is 0, so its keys
                        // match K.
                        collector.L.put(event.d, elapsed)
                        if (!collector.g) {
                            return
                        }
                        val payload: UdpVerificationReplyResult = UdpVerificationJob.q(collector, false, event)
                        val sink: qd? = collector.i
                        if (sink != null) {
                            sink.d(collector.D, payload)
                        }
                    }
                }
            }
            else -> {
                // Default kind: direct replies are recorded in J by id d, and later replies with
                // the same d replace earlier ones.
                val collector = this.target as UdpVerificationJob
                if (event != null) {
                    collector.J.put(event.d, event)
                    if (collector.g) {
                        val payload: UdpVerificationReplyResult = UdpVerificationJob.q(collector, true, event)
                        val sink: qd? = collector.i
                        if (sink != null) {
                            sink.d(collector.D, payload)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses the caller's list in place, keeps a copy in g, writes each entry's h into the flat
     * array e and then releases the latch j.
     */
    fun applyTiles(list: ArrayList<UdpReply>) {
        list.size
        list.toString()
        Collections.reverse(list)
        val collector = this.target as tc
        collector.g = ArrayList(list)
        for (entry in list) {
            // Row-major index with b.h as the row width: with b.h = 4, d = 2 and e = 3 the slot is
            // 11. Because the list was reversed, the entry that came first in the original order
            // is written last and wins a shared slot.
            collector.e[collector.b.h * entry.d + entry.e] = entry.h
        }
        // Counted down only after g and e are written, so whoever waits on j sees both filled.
        collector.j.countDown()
    }

    override fun f(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a(this.target as ContentResolver, uri, 0)
    }

    /**
     * The helper redraws through i(false) only when o reports that it accepted the typeface.
     */
    override fun g(typeface: Typeface?) {
        val textHelper = this.target as com.google.android.material.internal.b
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    override fun get(): Any? {
        return k0.g(this.target as k0)
    }

    /**
     * With the three methods below, this forms a subtitle with a single event at time 0 whose cues
     * are the whole target list for any timeUs; -1 from getNextEventTimeIndex means no later
     * event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<com.google.android.exoplayer2.text.Cue> {
        return this.target as List<com.google.android.exoplayer2.text.Cue>
    }

    override fun getEventTime(index: Int): Long {
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    /**
     * Applies null insets when the app bar does not fit system windows, but always returns the
     * incoming insets unconsumed, so children still receive them.
     */
    override fun i(view: View?, windowInsets: androidx.core.view.i2?): androidx.core.view.i2? {
        val appBarLayout = this.target as AppBarLayout
        val viewCompatMap = a1.a
        var appliedInsets = windowInsets
        if (!appBarLayout.getFitsSystemWindows()) {
            appliedInsets = null
        }
        // Layout is requested only when the stored insets change, avoiding a relayout on every
        // identical dispatch.
        // The served AppBarLayout keeps the insets, draws only when it has a status-bar
        // foreground and a top inset, and lays out again when they change.
        com.google.android.material.appbar.AppBarInsets.apply(appBarLayout, appliedInsets?.insets)
        return windowInsets
    }

    override fun onItemClicked(position: Int, item: MediaItem) {
        val fragment = this.target as SearchResultsFragment
        fragment.viewModel.onItemClicked(position, item)
    }

    /**
     * Returns false at the first entry of config.g whose media type needs a library that cannot be
     * loaded. Only "VIDEO" has a requirement (MEDIA3), so every other type passes, and an empty
     * list returns true. Example: entries AUDIO and VIDEO without MEDIA3 on the classpath give
     * false.
     */
    fun hasSupportedMediaTypes(config: le): Boolean {
        val iterator = config.g.iterator()
        while (iterator.hasNext()) {
            val mediaType = (iterator.next() as l2).g()
            val requiredLibraries: List<OptionalLibrary> = if (mediaType == "VIDEO") {
                Collections.singletonList(OptionalLibrary.MEDIA3)
            } else {
                emptyList()
            }
            if (requiredLibraries.isEmpty()) {
                continue
            }
            // At least one of the required libraries must be on the classpath
            if (!requiredLibraries.any { isClassAvailable(it) }) {
                return false
            }
        }
        return true
    }

    /**
     * Sends the four EventLink rects to the page in one script. Screen and max size go as
     * "width,height", current and default positions as "left,top,width,height", and the current
     * size is sent again as a size change. Example: Rect(10,20,330,500) gives position
     * "10,20,320,480" and size "320,480".
     */
    fun updateMraidState(eventLink: EventLink) {
        val screenSize = formatRectSize(eventLink.connectivityManager as Rect)
        val maxSize = formatRectSize(eventLink.permissionChecker as Rect)
        val currentPosition = eventLink.ipv6Resolver as Rect
        evaluateScript(
            "\n                mraidbridge.setScreenSize(" + screenSize + ");\n                mraidbridge.setMaxSize(" + maxSize +
                ");\n                mraidbridge.setCurrentPosition(" + formatRectPosition(currentPosition) +
                ");\n                mraidbridge.setDefaultPosition(" + formatRectPosition(eventLink.holder as Rect) +
                ");\n                mraidbridge.notifySizeChangeEvent(" + formatRectSize(currentPosition) + ");\n            "
        )
    }

    /**
     * A loader error from B is thrown before the stored stale-manifest exception D, so D surfaces
     * only when the loader has none.
     */
    override fun maybeThrowError() {
        val dashSource = this.target as com.google.android.exoplayer2.source.dash.f
        dashSource.B.maybeThrowError()
        val staleException: DashManifestStaleException? = dashSource.D
        if (staleException != null) {
            throw staleException
        }
    }

    /**
     * WebView calls must run on the main thread, so each script is launched on Dispatchers.Main.
     * The call returns before the script runs, and the script's result is discarded through the
     * null callback.
     */
    fun evaluateScript(script: String) {
        CoroutineScope(Dispatchers.Main).launch {
            (this@SearchCallbacks.target as WebView).evaluateJavascript(script, null)
        }
    }

    /**
     * The Tappx events map onto the AdMob listener: clicked to onAdClicked, collapsed to
     * onAdClosed, expanded to onAdOpened, failure to onAdFailedToLoad with the error converted by
     * AdmobBannerAdapter.a, and loaded to onAdLoaded with the banner view.
     */
    override fun onBannerClicked(tappxBanner: TappxBanner?) {
        (this.target as CustomEventBannerListener).onAdClicked()
    }

    override fun onBannerCollapsed(tappxBanner: TappxBanner?) {
        (this.target as CustomEventBannerListener).onAdClosed()
    }

    override fun onBannerExpanded(tappxBanner: TappxBanner?) {
        (this.target as CustomEventBannerListener).onAdOpened()
    }

    override fun onBannerLoadFailed(tappxBanner: TappxBanner?, tappxAdError: TappxAdError?) {
        (this.target as CustomEventBannerListener).onAdFailedToLoad(AdmobBannerAdapter.a(tappxAdError))
    }

    override fun onBannerLoaded(tappxBanner: TappxBanner?) {
        (this.target as CustomEventBannerListener).onAdLoaded(tappxBanner)
    }

    override fun onComplete(mediaView: MediaView?) {
        val facebookRtbNativeAd = this.target as FacebookRtbNativeAd
        // Video completion is forwarded only when b returns a listener; the other MediaView
        // callbacks here do nothing.
        if (FacebookRtbNativeAd.b(facebookRtbNativeAd) != null) {
            FacebookRtbNativeAd.b(facebookRtbNativeAd).onVideoComplete()
        }
    }

    override fun onEnterFullscreen(view: MediaView?) {
    }

    override fun onExitFullscreen(view: MediaView?) {
    }

    /**
     * Transport failure with no response at all, logged with the exception; onResponse handles any
     * reply the server sends.
     */
    override fun onFailure(call: Call, exception: Exception) {
        (this.target as ErrorReporter).logger.error(
            LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", exception
        )
    }

    override fun onFullscreenBackground(view: MediaView?) {
    }

    override fun onFullscreenForeground(view: MediaView?) {
    }

    override fun onPause(view: MediaView?) {
    }

    override fun onPlay(view: MediaView?) {
    }

    override fun onResponse(call: Call, response: Response) {
        val errorReporter = this.target as ErrorReporter
        val responseCode = response.responseCode()
        // Only 2xx counts as accepted. Example: 204 is logged at debug, while 302 or 500 is logged
        // as an error with its code.
        if (responseCode in 200..299) {
            errorReporter.logger.debug(
                LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server"
            )
        } else {
            errorReporter.logger.error(
                LogDomain.UNIFIED_BIDDING, "Error report request has not been accepted, response code: %d",
                responseCode
            )
        }
    }

    override fun onVolumeChange(view: MediaView?, volume: Float) {
    }

    /**
     * Reads one binary element into the extractor's state by id, and any id not listed throws. For
     * ids 161 and 163, G tracks progress through a block: 0 means the track number is not read, 1
     * means it is read, and 2 means the header is parsed and samples are in progress. That lets a
     * block be resumed across calls. The other ids copy or skip raw bytes.
     */
    @Throws(ParserException::class)
    fun readEbmlElement(id: Int, contentSize: Int, input: com.google.android.exoplayer2.extractor.j) {
        val extractor = this.target as com.google.android.exoplayer2.extractor.mkv.c
        val varintReader = extractor.b
        val tracks = extractor.c
        val seekScratch = extractor.i
        val scratch = extractor.g

        when (id) {
            161, 163 -> {
                if (extractor.G == 0) {
                    // The track number is a varint of up to 8 bytes, and its byte length goes to
                    // N, which later sizes subtract.
                    extractor.M = varintReader.b(input, false, true, 8).toInt()
                    extractor.N = varintReader.c
                    extractor.I = -9223372036854775807L
                    extractor.G = 1
                    scratch.D(0)
                }
                // For a block on a track that is not registered, the rest of the element
                // (contentSize minus N) is skipped and the state is reset to 0.
                val track = tracks.get(extractor.M) as com.google.android.exoplayer2.extractor.mkv.b?
                if (track == null) {
                    input.skipFully(contentSize - extractor.N)
                    extractor.G = 0
                    return
                }
                track.X!!
                if (extractor.G == 1) {
                    extractor.h(input, 3)
                    // The flags byte's bits 1 and 2 give the lacing: 0x02 gives 1 (Xiph), 0x04
                    // gives 2 (fixed), 0x06 gives 3 (EBML), and no bits give 0.
                    val lacing = (scratch.a[2].toInt() and 6) shr 1
                    if (lacing == 0) {
                        extractor.K = 1
                        val current = extractor.L
                        val sizes = if (current == null) {
                            IntArray(1)
                        } else if (current.size < 1) {
                            IntArray(Math.max(current.size * 2, 1))
                        } else {
                            current
                        }
                        extractor.L = sizes
                        // Example: contentSize 100 with a 1-byte track number leaves 96 bytes,
                        // after the 3 header bytes, for the only sample.
                        sizes[0] = contentSize - extractor.N - 3
                    } else {
                        extractor.h(input, 4)
                        // The fourth header byte stores the lace count minus one, so 0 means 1 and
                        // 255 means 256.
                        val sampleCount = (scratch.a[3].toInt() and 0xff) + 1
                        extractor.K = sampleCount
                        val current = extractor.L
                        val sizes = if (current == null) {
                            IntArray(sampleCount)
                        } else if (current.size < sampleCount) {
                            // The sizes array is reused when big enough and otherwise grows to at
                            // least double. Example: a length of 4 needing 9 becomes max(8, 9) =
                            // 9.
                            IntArray(Math.max(current.size * 2, sampleCount))
                        } else {
                            current
                        }
                        extractor.L = sizes
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Xiph lacing: each size is a run of 255-bytes ended by a smaller byte
                                var sampleIndex = 0
                                var totalSize = 0
                                var headerSize = 4
                                while (sampleIndex < extractor.K - 1) {
                                    extractor.L[sampleIndex] = 0
                                    while (true) {
                                        val nextPosition = headerSize + 1
                                        extractor.h(input, nextPosition)
                                        val byteValue = scratch.a[headerSize].toInt() and 0xff
                                        extractor.L[sampleIndex] += byteValue
                                        headerSize = nextPosition
                                        if (byteValue != 255) {
                                            totalSize += extractor.L[sampleIndex]
                                            break
                                        }
                                    }
                                    sampleIndex++
                                }
                                // The last lace takes what remains. Example: contentSize 400, N 1,
                                // two laces with size bytes 255 and 10 (headerSize 6, total 265)
                                // give 400 - 1 - 6 - 265 = 128.
                                extractor.L[extractor.K - 1] = contentSize - extractor.N - headerSize - totalSize
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                                }
                                // EBML lacing: first size is a varint, the rest are signed differences
                                var sampleIndex = 0
                                var totalSize = 0
                                var headerSize = 4
                                while (sampleIndex < extractor.K - 1) {
                                    extractor.L[sampleIndex] = 0
                                    var readPosition = headerSize + 1
                                    extractor.h(input, readPosition)
                                    // A zero first byte has no marker bit to give the varint
                                    // length, so it is rejected.
                                    if (scratch.a[headerSize].toInt() == 0) {
                                        throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                    }
                                    var lengthIndex = 0
                                    var readValue = 0L
                                    var nextHeaderSize = readPosition
                                    while (lengthIndex < 8) {
                                        val lengthMask = 1 shl (7 - lengthIndex)
                                        if ((scratch.a[headerSize].toInt() and lengthMask) != 0) {
                                            nextHeaderSize = readPosition + lengthIndex
                                            extractor.h(input, nextHeaderSize)
                                            readValue = (scratch.a[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                            while (readPosition < nextHeaderSize) {
                                                readValue = (readValue shl 8) or (scratch.a[readPosition].toInt() and 0xff).toLong()
                                                readPosition++
                                            }
                                            if (sampleIndex > 0) {
                                                // Sizes after the first are signed differences
                                                // biased by 2^(7·len-1) - 1. Example: the 1-byte
                                                // 0xC6 gives 70, minus 63 is +7, which is added to
                                                // the previous lace size.
                                                readValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                            }
                                            break
                                        }
                                        lengthIndex++
                                    }
                                    // The decoded value must fit an Int before it is added to the
                                    // previous size.
                                    if (readValue < -2147483648L || readValue > 2147483647L) {
                                        throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                    }
                                    var sampleSize = readValue.toInt()
                                    val laceSizes = extractor.L
                                    if (sampleIndex != 0) {
                                        sampleSize += laceSizes[sampleIndex - 1]
                                    }
                                    laceSizes[sampleIndex] = sampleSize
                                    totalSize += sampleSize
                                    sampleIndex++
                                    headerSize = nextHeaderSize
                                }
                                extractor.L[extractor.K - 1] = contentSize - extractor.N - headerSize - totalSize
                            }
                        } else {
                            // Fixed-size lacing
                            val laceSize = contentSize - extractor.N - 4
                            val laceCount = extractor.K
                            // Integer division. Example: contentSize 305, N 1 and 3 laces give 300
                            // / 3 = 100 bytes each.
                            Arrays.fill(sizes, 0, laceCount, laceSize / laceCount)
                        }
                    }
                    val header = scratch.a
                    // Byte 0 is sign-extended, so the relative timecode is a signed 16-bit value:
                    // bytes 0xFF and 0xF6 give -10, which j converts before B is added.
                    val timecodeHigh = header[0].toInt() shl 8
                    val relativeTimecode = (header[1].toInt() and 0xff) or timecodeHigh
                    val clusterTimeUs = extractor.B
                    extractor.H = extractor.j(relativeTimecode.toLong()) + clusterTimeUs
                    // O becomes 1 when track.d is 2, or for id 163 when bit 0x80 of the flags byte
                    // is set; blocks with id 161 get 1 only through track.d.
                    extractor.O = if (track.d != 2 && (id != 163 || (scratch.a[2].toInt() and 0x80) != 128)) 0 else 1
                    extractor.G = 2
                    extractor.J = 0
                }

                if (id == 163) {
                    while (extractor.J < extractor.K) {
                        val sampleSize = extractor.k(input, track, extractor.L[extractor.J], false)
                        val blockTimeUs = extractor.H
                        // Each lace is written with k and committed through f at H plus
                        // J·track.e/1000. Example: with e = 20000, lace 2 is at H + 40. The state
                        // then returns to 0.
                        extractor.f(track, extractor.J * track.e / 1000 + blockTimeUs, extractor.O, sampleSize, 0)
                        extractor.J++
                    }
                    extractor.G = 0
                    return
                }
                // For id 161 the laces are read with k and their returned sizes are stored back in
                // L, while G stays at 2, so an element with id 165 that follows still sees the
                // block.
                while (extractor.J < extractor.K) {
                    val sizes = extractor.L
                    sizes[extractor.J] = extractor.k(input, track, sizes[extractor.J], true)
                    extractor.J++
                }
            }
            165 -> {
                // Extra data is read into n only inside a block (G is 2), when P is 4 and the
                // track codec is "V_VP9"; otherwise it is skipped.
                if (extractor.G == 2) {
                    val track = tracks.get(extractor.M) as com.google.android.exoplayer2.extractor.mkv.b
                    val blockAdditionalId = extractor.P
                    val blockAdditionalData = extractor.n
                    if (blockAdditionalId == 4 && "V_VP9" == track.b) {
                        blockAdditionalData.D(contentSize)
                        input.readFully(blockAdditionalData.a, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                extractor.e(id)
                val track = extractor.u
                val codecId = track.g
                // The bytes are kept in track.N only for the two codec values tested; for any
                // other track they are skipped.
                if (codecId != 1685485123 && codecId != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val data = ByteArray(contentSize)
                track.N = data
                input.readFully(data, 0, contentSize)
            }
            16981 -> {
                extractor.e(id)
                val data = ByteArray(contentSize)
                extractor.u.i = data
                input.readFully(data, 0, contentSize)
            }
            18402 -> {
                val keyId = ByteArray(contentSize)
                input.readFully(keyId, 0, contentSize)
                extractor.e(id)
                extractor.u.j = com.google.android.exoplayer2.extractor.r(1, keyId, 0, 0)
            }
            21419 -> {
                // The value is right-aligned in the zeroed 4-byte scratch so that a read from
                // position 0 gives it. Example: 2 content bytes land at offsets 2 and 3.
                Arrays.fill(seekScratch.a, 0.toByte())
                input.readFully(seekScratch.a, 4 - contentSize, contentSize)
                seekScratch.G(0)
                extractor.w = seekScratch.w().toInt()
            }
            25506 -> {
                extractor.e(id)
                val data = ByteArray(contentSize)
                extractor.u.k = data
                input.readFully(data, 0, contentSize)
            }
            30322 -> {
                extractor.e(id)
                val data = ByteArray(contentSize)
                extractor.u.v = data
                input.readFully(data, 0, contentSize)
            }
            else -> {
                throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
            }
        }
    }

    override fun onFavoriteClicked(item: MediaItem) {
        val fragment = this.target as SearchResultsFragment
        // The favourite goal event is reported only when toggleSaved returns true (now saved).
        if (fragment.viewModel.userContentUseCase.toggleSaved(item)) {
            CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
        }
    }

    /**
     * The map from i() becomes d and a fresh a1 becomes f of the new b1. Whether that map is empty
     * is passed to com.google.common.base.b.e before the fields are set.
     */
    fun buildMultimap(): b1 {
        val map = (this.target as com.google.common.collect.r).i()
        val valueStore = com.google.common.collect.a1()
        val multimap = b1()
        com.google.common.base.b.e(map.isEmpty())
        multimap.d = map
        multimap.f = valueStore
        return multimap
    }

    override fun run() {
        val scheduler = this.target as d3
        (scheduler.J0() as o9).g(TaskTriggerReason.RESCHEDULE_TASK_COMMAND_TRIGGER)
    }

    override fun s(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.k(assetManager, path, 0)
    }

    @Throws(ParserException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val extractor = this.target as com.google.android.exoplayer2.extractor.mkv.c
        when (id) {
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                extractor.e(id)
                extractor.u.d = value.toInt()
            }
            136 -> {
                extractor.e(id)
                extractor.u.V = value == 1L
            }
            // Times from ids 155, 179 and 231 pass through j, but id 241 goes to D unconverted.
            155 -> extractor.I = extractor.j(value)
            159 -> {
                extractor.e(id)
                extractor.u.O = value.toInt()
            }
            176 -> {
                extractor.e(id)
                extractor.u.m = value.toInt()
            }
            179 -> {
                extractor.a(id)
                extractor.C.a(extractor.j(value))
            }
            186 -> {
                extractor.e(id)
                extractor.u.n = value.toInt()
            }
            215 -> {
                extractor.e(id)
                extractor.u.c = value.toInt()
            }
            231 -> extractor.B = extractor.j(value)
            238 -> extractor.P = value.toInt()
            // E lets only the first id-241 value be recorded.
            241 -> if (!extractor.E) {
                extractor.a(id)
                extractor.D.a(value)
                extractor.E = true
            }
            251 -> extractor.Q = true
            16871 -> {
                extractor.e(id)
                extractor.u.g = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }
            // Stored as an offset from q, not as an absolute value.
            21420 -> extractor.x = value + extractor.q
            21432 -> {
                val stereoMode = value.toInt()
                extractor.e(id)
                // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other value leaves w as it was.
                when (stereoMode) {
                    0 -> extractor.u.w = 0
                    1 -> extractor.u.w = 2
                    3 -> extractor.u.w = 1
                    15 -> extractor.u.w = 3
                }
            }
            21680 -> {
                extractor.e(id)
                extractor.u.o = value.toInt()
            }
            21682 -> {
                extractor.e(id)
                extractor.u.q = value.toInt()
            }
            21690 -> {
                extractor.e(id)
                extractor.u.p = value.toInt()
            }
            21930 -> {
                extractor.e(id)
                extractor.u.U = value == 1L
            }
            21998 -> {
                extractor.e(id)
                extractor.u.f = value.toInt()
            }
            22186 -> {
                extractor.e(id)
                extractor.u.R = value
            }
            22203 -> {
                extractor.e(id)
                extractor.u.S = value
            }
            25188 -> {
                extractor.e(id)
                extractor.u.P = value.toInt()
            }
            30114 -> extractor.R = value
            30321 -> {
                extractor.e(id)
                when (value.toInt()) {
                    0 -> extractor.u.r = 0
                    1 -> extractor.u.r = 1
                    2 -> extractor.u.r = 2
                    3 -> extractor.u.r = 3
                }
            }
            2352003 -> {
                extractor.e(id)
                extractor.u.e = value.toInt()
            }
            2807729 -> extractor.r = value
            21945 -> {
                extractor.e(id)
                // Only 1 and 2 are mapped, and they are swapped into 2 and 1; other values leave A
                // unchanged.
                when (value.toInt()) {
                    1 -> extractor.u.A = 2
                    2 -> extractor.u.A = 1
                }
            }
            21946 -> {
                extractor.e(id)
                val colorTransfer = com.google.android.exoplayer2.video.b.c(value.toInt())
                // A value of -1 means video.b has no mapping, so the earlier z is kept.
                if (colorTransfer != -1) {
                    extractor.u.z = colorTransfer
                }
            }
            21947 -> {
                extractor.e(id)
                // x is set even when the value maps to no colour space and y stays unchanged.
                extractor.u.x = true
                val colorSpace = com.google.android.exoplayer2.video.b.b(value.toInt())
                if (colorSpace != -1) {
                    extractor.u.y = colorSpace
                }
            }
            21948 -> {
                extractor.e(id)
                extractor.u.B = value.toInt()
            }
            21949 -> {
                extractor.e(id)
                extractor.u.C = value.toInt()
            }
        }
    }

    fun onAudioSinkError(exception: Exception) {
        // The error is always logged, but listeners hear of it only when the dispatcher has a
        // handler to post to.
        com.google.android.exoplayer2.util.a.s("Audio sink error", exception)
        val eventDispatcher: com.google.android.exoplayer2.audio.m = (this.target as c0).F0
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(com.google.android.exoplayer2.audio.l(eventDispatcher, exception, 7))
        }
    }

    /**
     * Kind 1 builds an asset loader and kind 2 a resource loader that delegates to multiFactory's
     * Uri-to-InputStream loader. Any other kind wraps this instance in f0.
     */
    override fun w(multiFactory: com.bumptech.glide.load.model.z): com.bumptech.glide.load.model.t<*, *> {
        return when (this.kind) {
            1 -> com.bumptech.glide.load.model.b(0, this.target as AssetManager, this)
            2 -> com.bumptech.glide.load.model.b(
                this.target as Resources,
                multiFactory.a(Uri::class.java, InputStream::class.java)
            )
            else -> f0(this)
        }
    }

    override fun a(): Any {
        val buffer = this.target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openHttpConnection(url: String): HttpURLConnection {
            // The connection is instrumented for Firebase Performance before use. An "https"
            // prefix, matched case-insensitively, gets an HttpsURLConnection and anything else an
            // HttpURLConnection, so a non-HTTP URL fails the cast.
            val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
            val connection: HttpURLConnection = if (url.startsWith("https", true)) {
                urlConnection as HttpsURLConnection
            } else {
                urlConnection as HttpURLConnection
            }
            connection.setRequestMethod("GET")
            // Connect and read timeouts are 60 s each. connect() runs before return, so failures
            // there surface as IOException to the caller.
            connection.setConnectTimeout(60000)
            connection.setReadTimeout(60000)
            connection.connect()
            return connection
        }

        @JvmStatic
        fun isClassAvailable(library: OptionalLibrary): Boolean {
            val className = library.d()
            return try {
                // Class.forName also initializes the class on success. A missing class or a
                // linkage failure gives false, while other errors propagate.
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoClassDefFoundError) {
                false
            }
        }

        @JvmStatic
        fun formatRectPosition(rect: Rect): String {
            return rect.left.toString() + "," + rect.top + "," + rect.width() + "," + rect.height()
        }

        @JvmStatic
        fun formatRectSize(rect: Rect): String {
            return rect.width().toString() + "," + rect.height()
        }
    }
}

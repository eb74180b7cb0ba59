package io.cloudx.sdk.internal.renderer.vast

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import io.cloudx.sdk.idleUntil
import io.cloudx.sdk.internal.renderer.FullscreenAd
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.vast.media.VastMediaCache
import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The VAST video's skip control, as the container's compiled action class runs it. */
@RunWith(RobolectricTestRunner::class)
class VastSkipTest {

    @Test
    fun skipFiresTheAdsSkipTrackingsThenClosesTheAd() {
        val context = RuntimeEnvironment.getApplication()
        val telemetry = object : RendererTelemetry {
            override fun track(metricName: String, reason: String?, errorDomain: String?, errorCode: Int?) {}
        }
        // The video is in the media cache already, so the load needs no download.
        VastMediaCache.forContext(context).fileFor(MEDIA_URL, "mp4").writeBytes(ByteArray(16))
        val events = mutableListOf<String>()
        val listener = object : FullscreenAd.Listener {
            override fun onLoad() { events += "load" }
            override fun onLoadError() { events += "loadError" }
            override fun onShow() { events += "show" }
            override fun onShowError() { events += "showError" }
            override fun onImpression() {}
            override fun onClick() {}
            override fun onComplete() {}
            override fun onHide() { events += "hide" }
        }
        lateinit var tracker: VastEventTracker
        var presentation: VastPresentation? = null
        val onScreen = CompletableDeferred<Unit>()
        val webView = VastWebView(context, telemetry)
        val ad = VastFullscreenAd(
            context, AD, webView, null, false, OmidCreativeInfo(null, null), listener, telemetry,
            createEventTracker = { scope -> VastEventTracker(OkHttpClient(), scope, telemetry).also { tracker = it } },
            probeMediaDurationSeconds = { 15.0 },
            createOmidSession = { null },
            presenter = VastPresenter { _, shown -> presentation = shown; onScreen.await() },
            dismissContainer = { onScreen.complete(Unit) },
            mediaTargetBitrateKbps = 1500,
        )

        ad.load()
        // The host's web view loads no page: the engine would report the video page finished.
        idleUntil("the video page") { shadowOf(webView).lastLoadDataWithBaseURL != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        idleUntil("the load") { events.isNotEmpty() }
        ad.show()
        idleUntil("the container") { presentation != null }
        presentation!!.listener.onVisible()
        assertFalse(tracker.wasRequested("skip"))

        VastPresentationInvoker(presentation!!, 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(tracker.wasRequested("skip"))
        // With no end card to show, the skip closes the ad as its close control does.
        idleUntil("the hide") { "hide" in events }
        assertEquals(listOf("load", "show", "hide"), events)
    }

    /** The web view's player asks for the cached video in ranges as it seeks. */
    @Test
    fun aRangedVideoRequestGetsTheBytesFromItsOffset() {
        val context = RuntimeEnvironment.getApplication()
        val telemetry = object : RendererTelemetry {
            override fun track(metricName: String, reason: String?, errorDomain: String?, errorCode: Int?) {}
        }
        val video = ByteArray(16) { it.toByte() }
        val file = VastMediaCache.forContext(context).fileFor(MEDIA_URL, "mp4").apply { writeBytes(video) }
        val webView = VastWebView(context, telemetry)
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://appassets.androidplatform.net/cloudx-vast/${file.name}")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Range" to "bytes=10-")
        }

        val response = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request)!!

        assertEquals(206, response.statusCode)
        assertEquals("bytes 10-15/16", response.responseHeaders["Content-Range"])
        assertEquals(video.copyOfRange(10, 16).toList(), response.data.use { it.readBytes() }.toList())
    }

    private companion object {
        const val MEDIA_URL = "https://cdn.example/skip.mp4"
        const val AD = """<VAST version="4.0"><Ad id="1"><InLine>
  <Impression>https://t.example/imp</Impression>
  <Creatives><Creative><Linear skipoffset="00:00:05">
    <Duration>00:00:15</Duration>
    <TrackingEvents><Tracking event="skip">https://t.example/skip</Tracking></TrackingEvents>
    <MediaFiles><MediaFile type="video/mp4" width="1280" height="720" bitrate="1500">$MEDIA_URL</MediaFile></MediaFiles>
  </Linear></Creative></Creatives>
</InLine></Ad></VAST>"""
    }
}

/*
 * Builds Open Measurement (OMID) ad sessions for the renderer. There are two paths: HTML display
 * creatives drawn in a WebView, and native video whose verification scripts come from VAST. Each
 * builder walks the same chain: activate OMID through OmidManager, get the partner, create the
 * configuration, context and AdSession, then the event objects, and wrap them in OmidAdSession.
 * Any failed step tracks a telemetry event, logs an error and returns null, and once an AdSession
 * exists a later failure finishes it first. The object holds no state beyond its logger, so calls
 * are independent.
 */
package io.cloudx.sdk.internal.renderer.omid

import android.webkit.WebView

import com.iab.omid.library.cloudxio.adsession.AdEvents
import com.iab.omid.library.cloudxio.adsession.AdSession
import com.iab.omid.library.cloudxio.adsession.AdSessionConfiguration
import com.iab.omid.library.cloudxio.adsession.AdSessionContext
import com.iab.omid.library.cloudxio.adsession.CreativeType
import com.iab.omid.library.cloudxio.adsession.ImpressionType
import com.iab.omid.library.cloudxio.adsession.Owner
import com.iab.omid.library.cloudxio.adsession.VerificationScriptResource
import com.iab.omid.library.cloudxio.adsession.media.MediaEvents

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.vast.VastVerification

import java.net.URL
import java.util.Locale

internal object OmidSessionFactory {

    private val logger: CloudXLogger = CXLogger.forComponent("OmidSessionFactory")

    /**
     * Returns true when the URL uses plain HTTP towards a loopback host.
     */
    private fun isLoopbackHttp(rawUrl: String): Boolean {
        try {
            // URL throws for malformed or scheme-less input, and the empty catch turns that into
            // false, so "not-a-url" yields false rather than an exception.
            val url = URL(rawUrl)
            if (url.protocol.equals("http", ignoreCase = true) &&
                setOf("localhost", "127.0.0.1", "::1", "[::1]").contains(url.host.lowercase(Locale.ROOT))
            ) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Builds the OMID `contentUrl` from the first non-blank entry of the buyer domain list.
     * Entries that already carry a scheme are returned as is; bare domains are prefixed
     * with `https://`. Returns null when there is no usable entry.
     */
    fun contentUrlFromAdomain(adomain: List<String>?): String? {
        val first = adomain?.firstOrNull { it.isNotBlank() } ?: return null
        return when {
            "://" in first -> first
            else -> "https://$first"
        }
    }

    fun htmlSession(
        webView: WebView,
        creativeInfo: OmidCreativeInfo,
        omidManager: OmidManager,
        telemetry: RendererTelemetry
    ): OmidAdSession? {
        // Activation is checked on every call, and nothing is created when it reports false.
        if (!omidManager.activateIfNeeded()) {
            telemetry.track("method_renderer_omid_activation_failed")
            logger.e("[OMID] Cannot create HTML session; activation failed")
            return null
        }

        val partner = omidManager.partner() ?: run {
            telemetry.track("method_renderer_omid_partner_missing")
            logger.e("[OMID] Cannot create HTML session; partner missing")
            return null
        }

        val adSessionConfig = try {
            // A NATIVE impression owner means native code, not page script, signals impressions.
            // The media events owner is NONE because display creatives send no media events, and
            // the final argument is the isolateVerificationScripts flag.
            AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.HTML_DISPLAY,
                ImpressionType.VIEWABLE,
                Owner.NATIVE,
                Owner.NONE,
                true
            )
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_configuration_failed")
            logger.e("[OMID] Configuration failed: ${e.message}")
            return null
        }

        val context = try {
            // No AdSession exists before this point, so these early catches only track, log and
            // return, with nothing to finish.
            AdSessionContext.createHtmlAdSessionContext(
                partner,
                webView,
                creativeInfo.contentUrl,
                creativeInfo.bidId
            )
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_context_failed")
            logger.e("[OMID] Context failed: ${e.message}")
            return null
        }

        val adSession = try {
            AdSession.createAdSession(adSessionConfig, context)
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_session_failed")
            logger.e("[OMID] Session creation failed: ${e.message}")
            return null
        }

        // On failure, finish the session just created so it is not left running.
        try {
            adSession.registerAdView(webView)
            adSession.start()
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_session_failed")
            logger.e("[OMID] registerAdView/start failed: ${e.message}")
            try {
                adSession.finish()
            } catch (ignored: Exception) {
            }
            return null
        }

        // On this path AdEvents is created after start(), so a failure here must finish a session
        // that is already running.
        val adEvents = try {
            AdEvents.createAdEvents(adSession)
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_ad_events_failed")
            logger.e("[OMID] AdEvents creation failed: ${e.message}")
            try {
                adSession.finish()
            } catch (ignored: Exception) {
            }
            return null
        }

        // A failing loaded() event is only logged; the session is still returned.
        try {
            adEvents.loaded()
        } catch (e: Exception) {
            logger.w("[OMID] loaded() event warning: ${e.message}")
        }

        logger.d("[OMID] HTML session started (impressionType=viewable, owner=native)")
        // No MediaEvents is passed on this path, unlike videoSession.
        return OmidAdSession(adSession, adEvents, telemetry)
    }

    /**
     * Converts VAST verifications into OMID verification script resources.
     * Entries whose URL is not HTTPS or cannot be parsed are skipped with a warning.
     */
    internal fun toVerificationScriptResources(
        verifications: List<VastVerification>
    ): List<VerificationScriptResource> = verifications.mapNotNull { verification ->
        // Only HTTPS verification scripts are accepted.
        if (!verification.jsResourceUrl.startsWith("https://", ignoreCase = true)) {
            logger.w("[OMID] Skipping non-HTTPS verification resource")
            return@mapNotNull null
        }
        try {
            val url = URL(verification.jsResourceUrl)
            val vendor = verification.vendor
            val verificationParameters = verification.verificationParameters
            // The parameterized form needs both a vendor key and parameters. If either is null,
            // for example a vendor with null parameters, the resource carries only the URL.
            if (vendor != null && verificationParameters != null) {
                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    vendor,
                    url,
                    verificationParameters
                )
            } else {
                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
            }
        } catch (ex: Exception) {
            // This catches URL parse errors and any exception from the OMID factories, so one bad
            // entry drops only itself and the rest of the list is kept.
            logger.w("[OMID] Skipping invalid verification resource: ${ex.message}")
            null
        }
    }

    /**
     * Builds a native video AdSession with the verification scripts taken from the VAST
     * verifications. Returns null if OMID is unavailable or no usable verification exists.
     */
    fun videoSession(
        webView: WebView,
        verifications: List<VastVerification>,
        creativeInfo: OmidCreativeInfo,
        omidManager: OmidManager,
        telemetry: RendererTelemetry
    ): OmidAdSession? {
        // The same activation and partner gates as htmlSession, with video-specific log text.
        if (!omidManager.activateIfNeeded()) {
            telemetry.track("method_renderer_omid_activation_failed")
            logger.e("[OMID] Cannot create video session; activation failed")
            return null
        }

        val partner = omidManager.partner() ?: run {
            telemetry.track("method_renderer_omid_partner_missing")
            logger.e("[OMID] Cannot create video session; partner missing")
            return null
        }

        // A missing OMID script is reported under the context-failed event.
        val omidJs = omidManager.omidJavaScript().takeIf { !it.isNullOrEmpty() } ?: run {
            telemetry.track("method_renderer_omid_context_failed", "omid_js_missing")
            logger.e("[OMID] Cannot create video session; OMID JS missing")
            return null
        }

        val verificationScripts = toVerificationScriptResources(verifications)
        // No video session is created without at least one verification script.
        if (verificationScripts.isEmpty()) {
            telemetry.track("renderer_omid_video_no_verification")
            logger.w("[OMID] No usable AdVerifications resource; skipping video session")
            return null
        }

        val adSessionConfig = try {
            // Both owners are NATIVE: native code signals impressions and also sends the media
            // events created below.
            AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.VIDEO,
                ImpressionType.VIEWABLE,
                Owner.NATIVE,
                Owner.NATIVE,
                true
            )
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_configuration_failed")
            logger.e("[OMID] Video configuration failed: ${e.message}")
            return null
        }

        val context = try {
            // Unlike the HTML path, the context is built from the OMID script and the verification
            // list rather than from the WebView. The WebView is used only later, as the registered
            // ad view.
            AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJs,
                verificationScripts,
                creativeInfo.contentUrl,
                creativeInfo.bidId
            )
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_context_failed")
            logger.e("[OMID] Video context failed: ${e.message}")
            return null
        }

        val adSession = try {
            AdSession.createAdSession(adSessionConfig, context)
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_session_failed")
            logger.e("[OMID] Video session creation failed: ${e.message}")
            return null
        }

        // MediaEvents and AdEvents are both created before registerAdView and start(). OMID
        // expects MediaEvents to exist before the session starts, so moving this below start()
        // would break the video path.
        val mediaEvents = try {
            MediaEvents.createMediaEvents(adSession)
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_media_events_failed", "create")
            logger.e("[OMID] MediaEvents creation failed: ${e.message}")
            try {
                adSession.finish()
            } catch (ignored: Exception) {
            }
            return null
        }

        val adEvents = try {
            AdEvents.createAdEvents(adSession)
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_ad_events_failed")
            logger.e("[OMID] Video AdEvents creation failed: ${e.message}")
            try {
                adSession.finish()
            } catch (ignored: Exception) {
            }
            return null
        }

        // A failure here, after both event objects exist, still finishes the session, so a created
        // session is not left pending.
        try {
            adSession.registerAdView(webView)
            adSession.start()
        } catch (e: Exception) {
            telemetry.track("method_renderer_omid_session_failed")
            logger.e("[OMID] Video registerAdView/start failed: ${e.message}")
            try {
                adSession.finish()
            } catch (ignored: Exception) {
            }
            return null
        }

        logger.d("[OMID] Video session started (impressionType=viewable, owners=native)")
        // Only this path hands MediaEvents to the wrapper. From here the session's lifetime rests
        // with whoever holds the returned OmidAdSession.
        return OmidAdSession(adSession, adEvents, telemetry, mediaEvents)
    }
}

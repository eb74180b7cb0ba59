/*
 * Remembers whether the OMID JS injection worked, and opens an ad session at page load only if it
 * did. Obstruction, impression and finish calls go to that session and do nothing while it is
 * null. injectInto must run before onPageFinished, because jsInjected starts false and a session
 * is opened only after a successful injection.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.view.View
import android.webkit.WebView
import com.iab.omid.library.cloudxio.adsession.FriendlyObstructionPurpose
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.omid.OmidAdSession
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidManager
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory

/**
 * Wraps the OMID calls for the MRAID renderer: JS injection, ad-session create
 * on page load, friendly obstructions, the impression and session teardown.
 */
internal class MraidOmidController(
    private val creativeInfo: OmidCreativeInfo,
    private val omidManager: OmidManager,
    private val sessionFactory: OmidSessionFactory,
    private val telemetry: RendererTelemetry,
) {
    private var session: OmidAdSession? = null
    private var jsInjected = false

    fun injectInto(wrappedHtml: String): String {
        val result = omidManager.injectOmidJsIntoHtml(wrappedHtml)
        // Each call overwrites this flag, so the latest injection result decides whether
        // onPageFinished opens a session.
        jsInjected = result.injected
        if (!result.injected) telemetry.track("method_renderer_omid_js_injection_failed")
        return result.html
    }

    /**
     * No-op when the OMID JS injection failed.
     */
    fun onPageFinished(webView: WebView) {
        if (!jsInjected) return
        session = sessionFactory.htmlSession(webView, creativeInfo, omidManager, telemetry)
    }

    fun addFriendlyObstruction(
        view: View,
        purpose: FriendlyObstructionPurpose,
        reason: String,
    ) {
        session?.addFriendlyObstruction(view, purpose, reason)
    }

    fun fireImpression() {
        session?.fireImpression()
    }

    fun finish() {
        session?.finish()
        // Clearing the session makes later impression or obstruction calls do nothing until
        // onPageFinished runs again.
        session = null
    }
}

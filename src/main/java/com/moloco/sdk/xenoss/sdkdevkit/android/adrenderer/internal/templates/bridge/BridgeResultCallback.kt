package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge

import android.webkit.ValueCallback
import com.moloco.sdk.acm.AcmEvent
import com.moloco.sdk.acm.recorder.AcmEventRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer
import com.pubmatic.sdk.webrendering.mraid.POBOpenWrapJSBridge

/**
 * Shared callback for WebView evaluateJavascript results.
 * mode=0 records the notify-ready completion event (with the renderer's attached state) and logs the result,
 * any other mode forwards the result string to [POBOpenWrapJSBridge] together with [target] as the handler.
 */
class BridgeResultCallback(val target: Any?, val mode: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (mode == 0) {
            // Mode 0 needs target to be a TemplateAd with an AcmEventRecorder as secondary;
            // otherwise these casts throw.
            val ad = target as TemplateAd
            val recorder = ad.secondary as AcmEventRecorder
            val event = AcmEvent("template_bridge_notify_ready_completed")
            // Read when the result arrives, not when the script was sent; tagged as "true" or
            // "false".
            event.withTag("attached", (ad.primary as TemplateRenderer).isAttachedToWindow.toString())
            recorder.record(event)
            MolocoLogger.info("TemplateBridgeImpl", "notifyReadyEvent call completed, result: $value")
        } else {
            // Any nonzero mode needs target to be a (String) -> Unit; value may be null.
            POBOpenWrapJSBridge.a(value, target as (String) -> Unit)
        }
    }
}

package io.cloudx.sdk.internal.renderer.vast

import android.content.Context
import io.cloudx.sdk.internal.renderer.renderJsTemplate

/**
 * Builds the VAST video page HTML from the template by filling in its placeholders.
 */
object VastVideoHtml {

    /**
     * The default template is the cached asset, read through context on first use. Passing a
     * template skips that read.
     */
    fun build(
        context: Context,
        videoUrl: String,
        mutedByDefault: Boolean,
        template: String = VastVideoHtmlAsset.load(context),
    ): String = renderJsTemplate(
        template = template,
        values = mapOf(
            "VIDEO_URL" to videoUrl,
            "MUTED_ATTRIBUTE" to if (mutedByDefault) "muted" else "",
            "BRIDGE_NAME" to "CloudXVASTBridge",
        ),
    )
}

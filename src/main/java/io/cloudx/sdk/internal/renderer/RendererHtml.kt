package io.cloudx.sdk.internal.renderer

import android.webkit.WebView
import io.cloudx.sdk.internal.CXLogger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal val logger = CXLogger.forComponent("CloudXRenderer")

/**
 * The origin the renderer scripts and bridges accept: the page is loaded under it.
 */
internal const val RENDERER_BASE_URL = "https://appassets.androidplatform.net/"

internal fun WebView.loadDataWithDefaultBaseUrl(html: String) = loadDataWithDefaultBaseUrl(this, html)

/** Loads the page under [RENDERER_BASE_URL], the origin the renderer's scripts and bridges trust. */
@JvmName("loadDataWithDefaultBaseUrlOn")
internal fun loadDataWithDefaultBaseUrl(webView: WebView, html: String) {
    webView.loadDataWithBaseURL(RENDERER_BASE_URL, html, "text/html", "UTF-8", null)
}

/** Markup that is already a document stays as it is; a fragment is put in a plain page. */
internal fun wrapMarkupAsHtmlDocument(markup: String): String {
    val head = markup.trimStart().take(64).lowercase()
    if (head.startsWith("<!doctype") || head.startsWith("<html")) return markup
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">" +
        "<style>html,body{margin:0;padding:0;width:100%;height:100%;}</style></head>" +
        "<body>$markup</body></html>"
}

/** Replaces each `{{NAME}}` in the template with its value; unknown names stay as they are. */
internal fun String.renderJsTemplate(values: Map<String, String>): String =
    Regex("\\{\\{([A-Z_]+)\\}\\}").replace(this) { match -> values[match.groupValues[1]] ?: match.value }

/** A string as a JavaScript string literal. */
internal fun String?.toJavaScriptPlaceholderValue(): String {
    if (this == null) return "null"
    val escaped = buildString {
        for (c in this@toJavaScriptPlaceholderValue) {
            when (c) {
                '\\' -> append("\\\\")
                '"' -> append("\\\"")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '<' -> append("\\u003c")
                '\u2028' -> append("\\u2028")
                '\u2029' -> append("\\u2029")
                else -> append(c)
            }
        }
    }
    return "\"$escaped\""
}

/** The close button's delay from the bid's player config, else the default. */
internal fun resolveCloseButtonDelay(closeDelay: Duration?): Duration =
    closeDelay?.takeUnless { it.isNegative() } ?: DEFAULT_CLOSE_BUTTON_DELAY

internal val DEFAULT_CLOSE_BUTTON_DELAY: Duration = 5.seconds

/** [renderJsTemplate] in the form the VAST page builder calls it. */
@JvmName("renderJsTemplateOf")
internal fun renderJsTemplate(template: String, values: Map<String, String>): String = template.renderJsTemplate(values)

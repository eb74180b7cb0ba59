/*
 * Turns a parsed VAST ad and an optional double-end-card config into a short ordered list of
 * self-contained HTML end cards. The constructor runs the selection once: it picks one companion
 * by area match to the screen, renders it, then appends a card built from the config. The
 * companion-object helpers render markup into one shared full-screen page shell and escape every
 * interpolated text or URL. Callers read the result through `cards` or `cardAt`.
 */
package io.cloudx.sdk.internal.renderer.vast.endcard

import io.cloudx.sdk.internal.bid.DoubleEndCardConfig
import io.cloudx.sdk.internal.renderer.vast.VastAd
import io.cloudx.sdk.internal.renderer.vast.VastCompanion
import io.cloudx.sdk.internal.renderer.vast.VastTrackingEvent
import kotlin.math.abs

/**
 * Builds the VAST end cards.
 *
 * A companion card comes first when a usable companion exists; a DEC card follows when the
 * config has an app name or an app icon.
 */
internal class VastEndCardController(
    vastAd: VastAd,
    decConfig: DoubleEndCardConfig?,
    screenWidthPx: Int,
    screenHeightPx: Int
) {

    /**
     * `routesCreativeClick` is true only for companion cards rendered from an HTML or iframe
     * resource. The DEC card always has empty tracking lists.
     */
    data class EndCard(
        val html: String,
        val clickThroughUrl: String?,
        val clickTrackingUrls: List<String>,
        val creativeViewUrls: List<String>,
        val kind: String,
        val routesCreativeClick: Boolean
    )

    /**
     * Holds at most two cards, the companion at index 0 whenever it exists, so a DEC card sits at
     * index 0 or 1. The list is empty when neither source qualifies.
     */
    val cards: List<EndCard>

    init {
        val cardList = buildList {
            // Yields null when no companion has a static, HTML or iframe resource, and then no
            // companion card is added.
            selectCompanion(vastAd.companions, screenWidthPx, screenHeightPx)?.let { companion ->
                add(
                    EndCard(
                        html = companionHtml(companion),
                        clickThroughUrl = companion.clickThroughUrl,
                        clickTrackingUrls = companion.clickTrackingUrls,
                        creativeViewUrls = companion.trackingEvents[VastTrackingEvent.CREATIVE_VIEW].orEmpty(),
                        kind = KIND_COMPANION,
                        routesCreativeClick = companion.htmlResource != null ||
                            companion.iframeResourceUrl != null
                    )
                )
            }
            // A config carrying only `ctaText` adds no card, because the card needs a name or an
            // icon to show.
            decConfig
                ?.takeIf { it.appName != null || it.appIconUrl != null }
                ?.let { add(EndCard(decHtml(it), it.clickThrough, emptyList(), emptyList(), KIND_DEC, false)) }
        }
        cards = cardList
    }

    /** Card at [index], or null when [index] is out of range. */
    fun cardAt(index: Int): EndCard? = cards.getOrNull(index)

    companion object {
        const val KIND_COMPANION = "companion"
        const val KIND_DEC = "dec"

        // Picks the companion whose area is closest to the screen area; ties are broken by resource.
        fun selectCompanion(
            companions: List<VastCompanion>,
            screenWidthPx: Int,
            screenHeightPx: Int
        ): VastCompanion? =
            companions
                .filter { it.staticResourceUrl != null || it.htmlResource != null || it.iframeResourceUrl != null }
                .minWithOrNull(
                    compareBy<VastCompanion>(
                        {
                            // Companions with a zero or negative width or height sort after every
                            // sized companion but can still be picked when nothing else qualifies.
                            if (it.widthPx > 0 && it.heightPx > 0) {
                                // Longs keep the products from overflowing Int. Example: a
                                // 1080x1920 screen gives 2,073,600; 320x480 differs by 1,920,000,
                                // while 1200x1800 differs by 86,400 and wins.
                                abs(
                                    it.widthPx.toLong() * it.heightPx -
                                        screenWidthPx.toLong() * screenHeightPx
                                )
                            } else {
                                Long.MAX_VALUE
                            }
                        },
                        { it.staticResourceUrl ?: it.htmlResource ?: it.iframeResourceUrl.orEmpty() }
                    )
                )

        // `body` and `extraCss` are inserted verbatim, so callers escape any text they
        // interpolate. The shell paints a black page and centers the content with flexbox.
        fun wrapEndCardBody(body: String, extraCss: String = ""): String = """
            <!doctype html>
            <html>
            <head>
            <meta name="viewport" content="width=device-width, initial-scale=1, user-scalable=no">
            <style>
            html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden;}
            body{display:flex;align-items:center;justify-content:center;}
            $extraCss
            </style>
            </head>
            <body>$body</body>
            </html>
        """.trimIndent()

        fun companionHtml(companion: VastCompanion): String {
            // The resource is chosen in priority order: HTML markup, then iframe URL, then static
            // resource.
            companion.htmlResource?.let { return wrapEndCardBody(it) }
            companion.iframeResourceUrl?.let {
                return wrapEndCardBody(
                    """<iframe src="${htmlEscape(it)}" frameborder="0" scrolling="no" style="border:0;margin:0;width:100%;height:100%;"></iframe>"""
                )
            }

            // The URL is escaped here and, for script creatives, the whole tag is escaped again.
            // The srcdoc attribute then decodes back to a tag holding the once-escaped URL.
            val staticUrl = htmlEscape(companion.staticResourceUrl.orEmpty())
            // Matches any MIME type containing "javascript", such as "application/javascript". A
            // null type is not treated as script.
            if (companion.staticResourceMimeType.isJavaScriptCreative()) {
                return wrapEndCardBody(
                    """<iframe sandbox="allow-scripts" srcdoc="${htmlEscape("""<script src="$staticUrl"></script>""")}" frameborder="0" scrolling="no" style="border:0;margin:0;width:100%;height:100%;"></iframe>"""
                )
            }

            // `object-fit:contain` scales the image to fit the screen without cropping it.
            val alt = htmlEscape(companion.altText.orEmpty())
            return wrapEndCardBody(
                """<img src="$staticUrl" alt="$alt" style="max-width:100%;max-height:100%;object-fit:contain;">"""
            )
        }

        fun String?.isJavaScriptCreative(): Boolean =
            this?.contains("javascript", ignoreCase = true) == true

        // Each of the icon, name and CTA fragments becomes an empty string when its field is null,
        // and the others still render in that order.
        fun decHtml(dec: DoubleEndCardConfig): String {
            val icon = dec.appIconUrl?.let {
                """<img src="${htmlEscape(it)}" alt="" style="width:96px;height:96px;border-radius:20px;">"""
            }.orEmpty()
            val name = dec.appName?.let { """<h1>${htmlEscape(it)}</h1>""" }.orEmpty()
            val cta = dec.ctaText?.let { """<div class="cta">${htmlEscape(it)}</div>""" }.orEmpty()

            return wrapEndCardBody(
                "<div class=\"dec\">$icon$name$cta</div>",
                extraCss = """
                    .dec{display:flex;flex-direction:column;align-items:center;gap:16px;color:#fff;
                         font-family:sans-serif;text-align:center;}
                    .dec h1{font-size:22px;margin:0;}
                    .cta{background:#fff;color:#000;border-radius:24px;padding:12px 32px;
                         font-size:16px;font-weight:bold;}
                """.trimIndent()
            )
        }

        // The ampersand must be replaced first; otherwise the entities added by the later
        // replacements would be escaped a second time (for example "<" would become "&amp;lt;").
        fun htmlEscape(value: String): String =
            value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
    }
}

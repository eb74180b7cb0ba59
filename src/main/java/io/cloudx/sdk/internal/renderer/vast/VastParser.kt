/*
 * Turns a VAST XML string into a CXResult<VastDocument>: it parses the markup with a DOM builder,
 * checks the root, takes the first Ad only and builds either an Inline or a Wrapper document from
 * it. All element lookups go through the file-level helpers: children finds direct children only,
 * descendants finds them at any depth, and text and texts read trimmed text. The private Element
 * builders (toAd, linear, companion, verification, trackingEvents) turn the chosen InLine or
 * Wrapper element into value objects. Each failure returns through vastFailure with a
 * VastErrorCode and, where one is in reach, that element's Error URLs. The parser keeps no state,
 * and each parse call makes its own factory.
 */
package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toSuccess
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.w3c.dom.Element
import org.xml.sax.ErrorHandler
import org.xml.sax.InputSource
import org.xml.sax.SAXParseException

/**
 * Reads a VAST tag (2.0 to 4.x) into a [VastDocument]: the first ad's InLine, or its Wrapper with
 * the next tag's address. Markup that is not XML fails with 100, a document that is not VAST or
 * lacks the linear creative with 101, a VAST without ads with 303.
 */
internal class VastParser {

    /**
     * InLine is checked before Wrapper, so an Ad holding both is read as InLine, and any Ad after
     * the first is ignored.
     */
    fun parse(xml: String): CXResult<VastDocument> {
        val root = try {
            val factory = DocumentBuilderFactory.newInstance()
            // Without namespace awareness, tagName is the literal name including any prefix, which
            // the exact name comparisons below rely on.
            factory.isNamespaceAware = false
            factory.isExpandEntityReferences = false
            val builder = factory.newDocumentBuilder()
            // Errors go to the result below, not to the console.
            builder.setErrorHandler(object : ErrorHandler {
                override fun warning(exception: SAXParseException) = Unit
                // Rethrowing sends both recoverable and fatal errors to the catch below, so they
                // become XML_PARSE_ERROR; warnings are dropped.
                override fun error(exception: SAXParseException) = throw exception
                override fun fatalError(exception: SAXParseException) = throw exception
            })
            // The trim matters because whitespace before an XML declaration is a fatal parse
            // error.
            builder.parse(InputSource(StringReader(xml.trim()))).documentElement
        } catch (error: Exception) {
            return vastFailure(VastErrorCode.XML_PARSE_ERROR, "VAST markup is not XML: ${error.message}", error)
        }
        // The comparison is exact, so a prefixed root such as "v:VAST" fails here with 101.
        if (root.tagName != "VAST") {
            return vastFailure(VastErrorCode.SCHEMA_VALIDATION_ERROR, "Root element is ${root.tagName}, not VAST.")
        }
        // Only direct Ad children of the root count. The NO_AD failure carries the root's own
        // Error URLs so they can still be reported.
        val ad = root.children("Ad").firstOrNull()
            ?: return vastFailure(VastErrorCode.NO_AD, "VAST response has no ads.", null, root.texts("Error"))
        ad.children("InLine").firstOrNull()?.let { inline ->
            val linear = inline.linear()
                ?: return vastFailure(VastErrorCode.SCHEMA_VALIDATION_ERROR, "InLine ad has no Linear creative.", null, inline.texts("Error"))
            return VastDocument.Inline(inline.toAd(linear)).toSuccess()
        }
        ad.children("Wrapper").firstOrNull()?.let { wrapper ->
            val adTagUri = wrapper.children("VASTAdTagURI").firstOrNull()?.text()
            // Because text() trims, a URI made only of whitespace counts as missing.
            if (adTagUri.isNullOrEmpty()) {
                return vastFailure(VastErrorCode.SCHEMA_VALIDATION_ERROR, "Wrapper has no VASTAdTagURI.", null, wrapper.texts("Error"))
            }
            // A wrapper's Linear carries only tracking and click tracking, no media.
            val linear = wrapper.linear() ?: VastLinear(null, null, emptyList(), emptyMap(), null, emptyList())
            return VastDocument.Wrapper(adTagUri, wrapper.toAd(linear)).toSuccess()
        }
        return vastFailure(VastErrorCode.SCHEMA_VALIDATION_ERROR, "Ad is neither InLine nor Wrapper.")
    }

    /**
     * Impression and Error URLs come from direct children only. Verifications are gathered under
     * both AdVerifications and Extension, so a Verification nested in both lists would be seen
     * twice; distinct keeps it once.
     */
    private fun Element.toAd(linear: VastLinear) = VastAd(
        linear = linear,
        impressionUrls = texts("Impression"),
        errorUrls = texts("Error"),
        companions = creatives().flatMap { it.descendants("Companion") }.map { it.companion() },
        verifications = (descendants("AdVerifications") + descendants("Extension"))
            .flatMap { it.descendants("Verification") }
            .distinct()
            .mapNotNull { it.verification() },
    )

    private fun Element.creatives(): List<Element> =
        children("Creatives").flatMap { it.children("Creative") }

    private fun Element.linear(): VastLinear? {
        // Only the first Linear across all creatives is used. Null here makes an InLine fail with
        // 101.
        val linear = creatives().flatMap { it.children("Linear") }.firstOrNull() ?: return null
        val clicks = linear.children("VideoClicks").firstOrNull()
        return VastLinear(
            duration = linear.children("Duration").firstOrNull()?.text()?.let(::parseTime),
            skipOffset = linear.getAttribute("skipoffset").takeIf { it.isNotBlank() }?.let(::parseSkipOffset),
            mediaFiles = linear.descendants("MediaFile").mapNotNull { file ->
                val url = file.text()
                // A MediaFile with an empty URL is dropped. A width or height that is missing or
                // not numeric becomes 0, while bitrate becomes null. getAttribute returns "" for a
                // missing attribute, which is why skipoffset is tested with isNotBlank.
                if (url.isEmpty()) null else VastMediaFile(
                    url = url,
                    mimeType = file.getAttribute("type"),
                    widthPx = file.getAttribute("width").toIntOrNull() ?: 0,
                    heightPx = file.getAttribute("height").toIntOrNull() ?: 0,
                    bitrateKbps = file.getAttribute("bitrate").toIntOrNull(),
                )
            },
            trackingEvents = linear.trackingEvents(),
            clickThroughUrl = clicks?.children("ClickThrough")?.firstOrNull()?.text()?.takeIf { it.isNotEmpty() },
            clickTrackingUrls = clicks?.texts("ClickTracking").orEmpty(),
        )
    }

    /**
     * Missing or non-numeric width and height become 0. The other resources are null when empty.
     */
    private fun Element.companion(): VastCompanion {
        val static = children("StaticResource").firstOrNull()
        return VastCompanion(
            widthPx = getAttribute("width").toIntOrNull() ?: 0,
            heightPx = getAttribute("height").toIntOrNull() ?: 0,
            staticResourceUrl = static?.text()?.takeIf { it.isNotEmpty() },
            staticResourceMimeType = static?.getAttribute("creativeType")?.takeIf { it.isNotEmpty() },
            htmlResource = children("HTMLResource").firstOrNull()?.text()?.takeIf { it.isNotEmpty() },
            iframeResourceUrl = children("IFrameResource").firstOrNull()?.text()?.takeIf { it.isNotEmpty() },
            altText = children("AltText").firstOrNull()?.text(),
            clickThroughUrl = children("CompanionClickThrough").firstOrNull()?.text()?.takeIf { it.isNotEmpty() },
            clickTrackingUrls = texts("CompanionClickTracking"),
            trackingEvents = trackingEvents(),
        )
    }

    private fun Element.verification(): VastVerification? {
        val script = descendants("JavaScriptResource").firstOrNull()?.text()
        // A verification without a JavaScriptResource URL is dropped entirely.
        if (script.isNullOrEmpty()) return null
        return VastVerification(
            vendor = getAttribute("vendor").takeIf { it.isNotEmpty() },
            jsResourceUrl = script,
            verificationParameters = children("VerificationParameters").firstOrNull()?.text(),
        )
    }

    // Events the player does not know are skipped.
    private fun Element.trackingEvents(): Map<VastTrackingEvent, List<String>> =
        children("TrackingEvents").flatMap { it.children("Tracking") }
            .mapNotNull { tracking ->
                val event = VastTrackingEvent.fromXmlName(tracking.getAttribute("event")) ?: return@mapNotNull null
                // Tracking entries with an empty URL are dropped. groupBy keeps document order, so
                // one event can carry several URLs.
                tracking.text().takeIf { it.isNotEmpty() }?.let { event to it }
            }
            .groupBy({ it.first }, { it.second })

    companion object {
        /** "HH:MM:SS" or "HH:MM:SS.mmm"; null when it is not in that form. */
        fun parseTime(value: String): Duration? {
            val parts = value.trim().split(":")
            // Any other part count returns null, for example "15" or "00:15".
            if (parts.size != 3) return null
            val hours = parts[0].toLongOrNull() ?: return null
            val minutes = parts[1].toLongOrNull() ?: return null
            val seconds = parts[2].toDoubleOrNull() ?: return null
            // Example: "1:02:03.5" gives 3,600,000 + 120,000 + 3,500 = 3,723,500 ms. toLong
            // truncates fractional milliseconds, so 1.2345 s gives 1,234 ms.
            return (hours * 3_600_000 + minutes * 60_000 + (seconds * 1000).toLong()).milliseconds
        }

        /** "NN%" or a time; null when neither. */
        fun parseSkipOffset(value: String): VastSkipOffset? {
            val trimmed = value.trim()
            if (trimmed.endsWith("%")) {
                // "25 %" trims to "25" and gives Percent(25). "12.5%" gives null because the
                // number must be an integer, and no range check is made.
                return trimmed.dropLast(1).trim().toIntOrNull()?.let { VastSkipOffset.Percent(it) }
            }
            // Anything without "%" is read as a time, for example "00:00:05" gives Time(5 s).
            return parseTime(trimmed)?.let { VastSkipOffset.Time(it) }
        }
    }
}

private fun Element.children(name: String): List<Element> {
    val nodes = childNodes
    // Text and comment nodes are skipped, and names must match exactly.
    return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }.filter { it.tagName == name }
}

private fun Element.descendants(name: String): List<Element> {
    val nodes = getElementsByTagName(name)
    // getElementsByTagName searches every depth below this element, in document order, without
    // including the element itself.
    return (0 until nodes.length).mapNotNull { nodes.item(it) as? Element }
}

// Text content with CDATA markers already resolved by the parser.
private fun Element.text(): String = textContent.orEmpty().trim()

/**
 * Values are trimmed, and empty ones are removed.
 */
private fun Element.texts(name: String): List<String> =
    children(name).map { it.text() }.filter { it.isNotEmpty() }

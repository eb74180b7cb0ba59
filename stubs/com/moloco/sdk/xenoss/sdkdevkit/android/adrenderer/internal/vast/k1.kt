// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// VAST parser's event checks on a pull parser: k at the start of the document, d at its end, n on
// a start tag, p on text, h on an end tag.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import org.xmlpull.v1.XmlPullParser

object k1 {
    @JvmStatic
    fun k(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_DOCUMENT

    @JvmStatic
    fun d(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_DOCUMENT

    @JvmStatic
    fun n(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.START_TAG

    @JvmStatic
    fun p(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.TEXT

    @JvmStatic
    fun h(parser: XmlPullParser): Boolean = parser.eventType == XmlPullParser.END_TAG
}

/*
 * Tests VastWrapperResolver on inline XML strings. A complete InLine ad must resolve to its
 * impression, linear timing, tracking, media, click-through and companion data with no wrapper
 * hops. Malformed, empty and insecure-wrapper tags must fail with their VAST error codes. resolve
 * is called inside runBlocking in each case, and failures are read through toVastErrorCode and
 * toVastWrapperErrorUrls.
 */
package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.util.CXResult
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VastWrapperResolverTest {

    /**
     * The inline and malformed cases are resolved from the string alone.
     */
    private val resolver = VastWrapperResolver(VastParser(), OkHttpClient())

    @Test
    fun inlineAdResolvesToItsMediaTrackingAndEndCard() {
        val result = runBlocking { resolver.resolve(INLINE) }

        val resolved = (result as CXResult.Success).value
        // A depth of 0 means the ad came directly from an InLine element, with no wrappers
        // followed.
        assertEquals(0, resolved.wrapperDepth)
        val ad = resolved.ad
        assertEquals(listOf("https://t.example/imp"), ad.impressionUrls)
        assertEquals(15.seconds, ad.linear.duration)
        // skipoffset="25%" is parsed as a percentage of the duration, not as a time.
        assertEquals(VastSkipOffset.Percent(25), ad.linear.skipOffset)
        // The MediaFile attributes map to a width of 1280, a height of 720 and a bitrate of 1500.
        assertEquals(VastMediaFile("https://cdn.example/v.mp4", "video/mp4", 1280, 720, 1500), ad.linear.mediaFiles.single())
        // The notAnEvent tracking entry must not end up under firstQuartile.
        assertEquals(listOf("https://t.example/q1"), ad.linear.trackingEvents[VastTrackingEvent.FIRST_QUARTILE])
        assertEquals("https://click.example", ad.linear.clickThroughUrl)
        assertEquals("https://cdn.example/end.png", ad.companions.single().staticResourceUrl)
    }

    @Test
    fun brokenTagsFailWithTheirVastCodes() {
        fun codeOf(xml: String) = runBlocking { (resolver.resolve(xml) as CXResult.Failure).error.toVastErrorCode() }

        // A document with unclosed tags fails at parsing.
        assertEquals(VastErrorCode.XML_PARSE_ERROR, codeOf("<VAST><Ad>"))
        // A valid VAST root that holds no Ad yields NO_AD.
        assertEquals(VastErrorCode.NO_AD, codeOf("<VAST version=\"4.0\"/>"))
        // A wrapper's next tag must be fetched over HTTPS; the wrapper's own error beacon is kept.
        val failure = runBlocking { resolver.resolve(WRAPPER_OVER_HTTP) } as CXResult.Failure
        assertEquals(VastErrorCode.WRAPPER_FETCH_FAILED, failure.error.toVastErrorCode())
        // The wrapper's Error URL travels with the failure, so it can still be reported.
        assertTrue("https://t.example/wrapper-error" in failure.error.toVastWrapperErrorUrls())
    }

    private companion object {
        const val INLINE = """<?xml version="1.0"?>
<VAST version="4.0"><Ad id="1"><InLine>
  <Impression><![CDATA[https://t.example/imp]]></Impression>
  <Creatives>
    <Creative><Linear skipoffset="25%">
      <Duration>00:00:15</Duration>
      <TrackingEvents>
        <Tracking event="firstQuartile">https://t.example/q1</Tracking>
        <Tracking event="notAnEvent">https://t.example/ignored</Tracking>
      </TrackingEvents>
      <VideoClicks><ClickThrough>https://click.example</ClickThrough></VideoClicks>
      <MediaFiles><MediaFile type="video/mp4" width="1280" height="720" bitrate="1500">https://cdn.example/v.mp4</MediaFile></MediaFiles>
    </Linear></Creative>
    <Creative><CompanionAds><Companion width="300" height="250">
      <StaticResource creativeType="image/png">https://cdn.example/end.png</StaticResource>
    </Companion></CompanionAds></Creative>
  </Creatives>
</InLine></Ad></VAST>"""

        /**
         * The next tag's http scheme is what makes this wrapper fail.
         */
        const val WRAPPER_OVER_HTTP = """<VAST version="3.0"><Ad><Wrapper>
  <Error>https://t.example/wrapper-error</Error>
  <VASTAdTagURI>http://ads.example/next.xml</VASTAdTagURI>
</Wrapper></Ad></VAST>"""
    }
}

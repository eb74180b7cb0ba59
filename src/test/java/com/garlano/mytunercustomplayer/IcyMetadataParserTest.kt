/*
 * Checks that IcyMetadataParser extracts the trimmed StreamTitle value from a raw ICY metadata
 * block, and gives an empty string when no StreamTitle field is present.
 */
package com.garlano.mytunercustomplayer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IcyMetadataParserTest {

    @Test
    fun streamTitleIsTakenFromIcyMetadata() {
        assertEquals("Artist - Song", IcyMetadataParser.parse("StreamTitle=' Artist - Song ';StreamUrl='';"))
        assertEquals("", IcyMetadataParser.parse("StreamUrl='http://example';"))
    }
}

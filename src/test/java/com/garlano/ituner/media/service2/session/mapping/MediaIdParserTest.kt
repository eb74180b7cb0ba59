/*
 * Round-trips media ids through toKey and MediaIdParser.parse. It also checks that a non-numeric
 * id, a prefix the parser does not accept and null all parse to null.
 */
package com.garlano.ituner.media.service2.session.mapping

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaIdParserTest {

    @Test
    fun keysParseBackToTheirIds() {
        assertEquals(RadioId(42), MediaIdParser.parse(RadioId(42).toKey()))
        assertEquals(PodcastEpisodeId(7, 3), MediaIdParser.parse(PodcastEpisodeId(7, 3).toKey()))
        // An episode key puts the episode id first and the podcast id after the slash.
        assertEquals("PodcastEpisode:7/Podcast:3", PodcastEpisodeId(7, 3).toKey())
    }

    @Test
    fun unknownOrNonNumericIdsGiveNull() {
        assertNull(MediaIdParser.parse("Radio:abc"))
        assertNull(MediaIdParser.parse("Podcast:5"))
        assertNull(MediaIdParser.parse(null))
    }
}

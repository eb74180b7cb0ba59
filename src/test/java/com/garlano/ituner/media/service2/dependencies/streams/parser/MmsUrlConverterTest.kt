/*
 * Checks that convertMmsUrl turns an upper-case MMS scheme into http, keeping host and path, and
 * returns an https URL unchanged in a one-item list.
 */
package com.garlano.ituner.media.service2.dependencies.streams.parser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmsUrlConverterTest {

    @Test
    fun mmsStreamsArePlayedOverHttp() {
        assertEquals(listOf("http://radio.example/live"), MmsUrlConverter.convertMmsUrl("MMS://radio.example/live"))
        assertEquals(listOf("https://radio.example/a.mp3"), MmsUrlConverter.convertMmsUrl("https://radio.example/a.mp3"))
    }
}

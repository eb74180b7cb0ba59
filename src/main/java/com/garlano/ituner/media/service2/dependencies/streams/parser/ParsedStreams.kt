/*
 * Holds two untyped ArrayLists, directStreams and playlistStreams; toString prints both inside
 * Success.
 */
package com.garlano.ituner.media.service2.dependencies.streams.parser

import java.util.ArrayList

data class ParsedStreams(
    val directStreams: ArrayList<*>,
    val playlistStreams: ArrayList<*>
) {
    override fun toString(): String = "Success(directStreams=$directStreams, playlistStreams=$playlistStreams)"
}

package com.garlano.ituner.media.service2.dependencies.radiobroadcasters

/**
 * Rewrites a stream url before it is played (a broadcaster's own query parameters).
 */
interface StreamModifier {

    fun modifyStream(streamToPlay: String): String
}

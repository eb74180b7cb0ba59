/*
 * Wraps one skippedStream string; its toString prints it as Skipped.
 */
package com.garlano.ituner.media.service2.dependencies.streams.parser

data class SkippedStream(
    val skippedStream: String
) {
    override fun toString(): String = "Skipped(skippedStream=$skippedStream)"
}

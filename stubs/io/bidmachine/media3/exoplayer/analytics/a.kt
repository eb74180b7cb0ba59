// Minified name io.bidmachine.media3.exoplayer.analytics.a (the ad SDK's copy of media3's
// AnalyticsListener.EventTime, held by no source file): when an event happened, a the period it is
// about (null: none).
package io.bidmachine.media3.exoplayer.analytics

import io.bidmachine.media3.exoplayer.source.z

class a(@JvmField val a: z?, @JvmField val b: Long)

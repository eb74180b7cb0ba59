// Minified ExoPlayer 2 name com.google.android.exoplayer2.analytics.f (AnalyticsCollector): the
// listener a player's playlist hands its DRM session events to (h a session acquired, ...).
package com.google.android.exoplayer2.analytics;

public interface f extends com.google.android.exoplayer2.drm.j {
}

// Minified ExoPlayer 2 name com.google.android.exoplayer2.analytics.f (AnalyticsCollector): the
// listener a player's playlist hands its DRM session (drm.j) and media source load (source.a0) events to.
package com.google.android.exoplayer2.analytics;

public interface f extends com.google.android.exoplayer2.drm.j, com.google.android.exoplayer2.source.a0 {
}

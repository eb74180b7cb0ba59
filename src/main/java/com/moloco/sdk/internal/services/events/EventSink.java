package com.moloco.sdk.internal.services.events;

/**
 * Where an ad's trackers report their events; the inline VAST decoder hands it to its tracker and
 * focus controller.
 */
public interface EventSink {
}

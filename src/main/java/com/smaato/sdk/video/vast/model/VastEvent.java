package com.smaato.sdk.video.vast.model;

/**
 * A VAST tracking event (a Tracking element's event attribute), as TrackingSetter hands it on.
 */
public enum VastEvent {
}

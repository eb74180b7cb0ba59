package com.smaato.sdk.video.vast.model;

/**
 * A VAST media file's delivery attribute, as MediaFileSetter hands it on.
 */
public enum Delivery {
}

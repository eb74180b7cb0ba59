/*
 * Builds a TrackMetadata with four empty strings and 0L, passing timestamp and streamUrl through
 * as given, nulls included.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class RadioMetadataFactory {
    public static TrackMetadata create(@Nullable String baseMetadata, @Nullable Date timestamp, @Nullable String streamUrl) {
        TrackMetadata newMetadata = new TrackMetadata("", "", "", "", 0L, timestamp, streamUrl);

        return newMetadata;
    }
}

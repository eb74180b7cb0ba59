/*
 * Pairs an API RadioMetadata with a Date in one immutable object. Both final fields are nullable,
 * are set only by the constructor and are stored without checks.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import com.garlano.mytuner.dataprovider.api.APIResponse;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimedMetadata {
    /** Null when the request found no metadata. */
    @Nullable
    public final APIResponse.RadioMetadata metadata;

    @Nullable
    public final Date timestamp;

    public TimedMetadata(@Nullable APIResponse.RadioMetadata metadata, @Nullable Date timestamp) {
        this.metadata = metadata;
        this.timestamp = timestamp;
    }
}

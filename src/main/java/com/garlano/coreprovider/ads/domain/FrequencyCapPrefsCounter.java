/*
 * Immutable record of one frequency-capping window: its start and expiration times and the maximum
 * and current impression counts. Equality compares all four fields, and hashCode and toString
 * cover the same four. Two counters with identical values are therefore interchangeable as keys.
 */
package com.garlano.coreprovider.ads.domain;

import org.jetbrains.annotations.NotNull;

public final class FrequencyCapPrefsCounter {

    /**
     * Shared CounterCompanion instance, created once when the class initializes.
     */
    @NotNull
    public static final CounterCompanion Companion = new CounterCompanion();
    public final int currentImpressions;
    public final int maxImpressions;
    public final long timeExpirationMs;
    public final long timeStartMs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyCapPrefsCounter)) {
            return false;
        }
        FrequencyCapPrefsCounter frequencyCapPrefsCounter = (FrequencyCapPrefsCounter) obj;
        // All four values must match; for example, the same times and maximum but current counts
        // of 1 and 2 are unequal.
        return this.timeStartMs == frequencyCapPrefsCounter.timeStartMs && this.timeExpirationMs == frequencyCapPrefsCounter.timeExpirationMs && this.maxImpressions == frequencyCapPrefsCounter.maxImpressions && this.currentImpressions == frequencyCapPrefsCounter.currentImpressions;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.currentImpressions) + android.support.v4.media.m.a(this.maxImpressions, androidx.compose.foundation.text.modifiers.h.d(Long.hashCode(this.timeStartMs) * 31, 31, this.timeExpirationMs), 31);
    }

    @Override
    public final String toString() {
        long start = this.timeStartMs;
        long expiration = this.timeExpirationMs;
        int max = this.maxImpressions;
        int current = this.currentImpressions;
        StringBuilder builder = androidx.compose.foundation.text.modifiers.h.r(start, "FrequencyCapPrefsCounter(timeStartMs=", ", timeExpirationMs=");
        builder.append(expiration);
        builder.append(", maxImpressions=");
        builder.append(max);
        return coil.intercept.a.g(builder, ", currentImpressions=", current, ")");
    }

    /**
     * Values are stored as given with no checks, so a current count above the maximum or an
     * expiration before the start is accepted.
     */
    public FrequencyCapPrefsCounter(long timeStartMs, long timeExpirationMs, int maxImpressions, int currentImpressions) {
        this.timeStartMs = timeStartMs;
        this.timeExpirationMs = timeExpirationMs;
        this.maxImpressions = maxImpressions;
        this.currentImpressions = currentImpressions;
    }
}

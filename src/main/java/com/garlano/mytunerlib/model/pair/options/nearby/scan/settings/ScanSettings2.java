/*
 * Holds seven scan options, fixed at construction, and compares instances by value. The boxed
 * constructor fills each null argument with a default and passes the result to the primitive
 * constructor. Their parameter orders differ, so check positions when calling either one.
 */
package com.garlano.mytunerlib.model.pair.options.nearby.scan.settings;

import androidx.media3.common.audio.b;

import com.garlano.mytunerlib.digits.DigitCodes;

public final class ScanSettings2 {
    public final boolean enabled;
    public final long delayMillis;
    public final boolean autoStart;
    public final int retryCount;
    public final long intervalMillis;
    public final boolean ignoreErrors;
    public final boolean verbose;

	public ScanSettings2(long delayMillis, long intervalMillis, boolean enabled, boolean autoStart, boolean ignoreErrors, int retryCount, boolean verbose) {
        this.enabled = enabled;
        this.delayMillis = delayMillis;
        this.autoStart = autoStart;
        this.retryCount = retryCount;
        this.intervalMillis = intervalMillis;
        this.ignoreErrors = ignoreErrors;
        this.verbose = verbose;
    }

	@Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScanSettings2)) return false;
        ScanSettings2 that = (ScanSettings2) other;
        if (this.enabled != that.enabled) return false;
        if (this.delayMillis != that.delayMillis) return false;
        if (this.autoStart != that.autoStart) return false;
        if (this.retryCount != that.retryCount) return false;
        if (this.intervalMillis != that.intervalMillis) return false;
        if (this.ignoreErrors != that.ignoreErrors) return false;
        return this.verbose == that.verbose;
    }

	@Override
    public final int hashCode() {
        // This folds the same seven fields that equals compares, in declaration order with factor
        // 31, so equal settings give equal hash codes.
        int result = androidx.versionedparcelable.a.k((this.enabled ? 1 : 0) * 31, this.delayMillis);
        result = (result + (this.autoStart ? 1 : 0)) * 31;
        result = androidx.versionedparcelable.a.k(b.s(this.retryCount, result), this.intervalMillis);
        result = (result + (this.ignoreErrors ? 1 : 0)) * 31;
        return result + (this.verbose ? 1 : 0);
    }

/**
 * Null arguments get defaults: enabled and autoStart true, ignoreErrors and verbose false,
 * retryCount DigitCodes.FIVE, delay 53023891 and interval 26477. For example, (null, 1000L, null,
 * null, null, null, true) gives delay 1000, interval 26477, verbose true and the other defaults.
 */
public ScanSettings2(Boolean enabled, Long delayMillis, Boolean autoStart, Integer retryCount, Long intervalMillis, Boolean ignoreErrors, Boolean verbose) {
        this(
                delayMillis != null ? delayMillis.longValue() : 53023891L,
                intervalMillis != null ? intervalMillis.longValue() : 26477L,
                enabled != null ? enabled.booleanValue() : true,
                autoStart != null ? autoStart.booleanValue() : true,
                ignoreErrors != null ? ignoreErrors.booleanValue() : false,
                retryCount != null ? retryCount.intValue() : DigitCodes.FIVE,
                verbose != null ? verbose.booleanValue() : false
        );
	}
}

/*
 * Pairs a millisecond timestamp with a results list; one static sf object is shared by every
 * batch.
 */
package com.garlano.mytunerlib.scan.task;

import com.ironsource.adqualitysdk.sdk.i.sf;

import java.util.List;

public final class ScanBatch {
    public final long timestampMillis;
    public final List results;
    public static final sf lock = new sf();

	public ScanBatch(long timestampMillis, List results) {
        this.timestampMillis = timestampMillis;
        this.results = results;
	}
}

/*
 * Groups a native ad's asset list with its resource holder and its impression and click tracker
 * lists. The constructor assigns each list directly to an Object-typed final field.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.cyleren.ResourceHolder;

import java.util.List;

public final class NativeAdAssets {
    public final Object clickTrackers;
    public final Object impressionTrackers;
    public final Object items;
    public final ResourceHolder metadata;

    public NativeAdAssets(List list, ResourceHolder resourceHolder, List impressionTrackers, List clickTrackers) {
        this.items = list;
        this.metadata = resourceHolder;
        this.impressionTrackers = impressionTrackers;
        this.clickTrackers = clickTrackers;
    }
}

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import java.util.List;

/**
 * An inline VAST ad's address and its tracker URLs by event.
 */
public final class ServiceConfig {
    public final String adUrl;
    public final List<String> impressionTrackers;
    public final List<String> clickTrackers;
    public final List<String> errorTrackers;
    public final List<String> startTrackers;
    public final List<String> progressTrackers;
    public final List<String> completeTrackers;
    public final List<String> closeTrackers;

    public ServiceConfig(String adUrl, List<String> impressionTrackers, List<String> clickTrackers,
                         List<String> errorTrackers, List<String> startTrackers, List<String> progressTrackers,
                         List<String> completeTrackers, List<String> closeTrackers) {
        this.adUrl = adUrl;
        this.impressionTrackers = impressionTrackers;
        this.clickTrackers = clickTrackers;
        this.errorTrackers = errorTrackers;
        this.startTrackers = startTrackers;
        this.progressTrackers = progressTrackers;
        this.completeTrackers = completeTrackers;
        this.closeTrackers = closeTrackers;
    }
}

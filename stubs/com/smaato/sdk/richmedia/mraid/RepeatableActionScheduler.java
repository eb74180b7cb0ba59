// Stand-in for the Smaato SDK's RepeatableActionScheduler (the ad SDK is not served): actionRef the
// action it repeats (exoplayer2.upstream.v kind 13 hands it on while it is set).
package com.smaato.sdk.richmedia.mraid;

import java.util.concurrent.atomic.AtomicReference;

public class RepeatableActionScheduler {
    public final AtomicReference<Runnable> actionRef = new AtomicReference<>();
}

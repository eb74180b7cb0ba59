package com.garlano.ituner.media.player.cast;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.NetworkAdUnitManager;

/**
 * Written for the ad SDK's auction callback (com.unity3d.scar.adapter.v2300.a, the merged callback
 * reads it by this name): an ad controller's requests waiting for an auction, its listener (held
 * weakly), whether it was destroyed or canceled, and whether an auction is running (cleared when one
 * finishes).
 */
public class AdRequestController {
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicBoolean canceled = new AtomicBoolean(false);
    public final AtomicBoolean auctionInProgress = new AtomicBoolean(false);
    public final WeakReference<Object> listenerRef;
    public final NetworkAdUnitManager networkAdUnitManager = new NetworkAdUnitManager();
    public final Queue<io.bidmachine.f> requests = new ConcurrentLinkedQueue<>();

    public AdRequestController(Object listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public io.bidmachine.f pollRequest() {
        return requests.poll();
    }

    public void onAuctionFinished() {
        auctionInProgress.set(false);
    }
}

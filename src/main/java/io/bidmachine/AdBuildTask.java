/*
 * Builds one ad placement on a worker thread and adds it to a shared list, so several tasks can
 * fill the same list in parallel. The builder factory receives every constructor argument except
 * the results list and latch. The results list is shared across tasks, so additions lock on it.
 * The latch is counted down on both the success and the Exception path, so a thread awaiting it is
 * released even when a build throws.
 */
package io.bidmachine;

import com.explorestack.protobuf.Message;

import io.bidmachine.core.BidLogger;
import io.bidmachine.displays.PlacementBuilder;
import io.bidmachine.unified.UnifiedAdParams;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class AdBuildTask implements Runnable {
    public final AdPlacementConfig placementConfig;
    public final AdsType adsType;
    public final Collection adapters;
    public final PlacementBuilder builderFactory;
    public final UnifiedAdParams adUnit;
    public final CountDownLatch latch;
    public final List networks;
    public final int priority;
    public final ContextProvider provider;
    public final List results;

    public AdBuildTask(AdsType adsType, PlacementBuilder builderFactory, ContextProvider provider, UnifiedAdParams adUnit, Collection adapters, List networks, AdPlacementConfig placementConfig, int priority, List results, CountDownLatch latch) {
        this.adsType = adsType;
        this.builderFactory = builderFactory;
        this.provider = provider;
        this.adUnit = adUnit;
        this.adapters = adapters;
        this.networks = networks;
        this.placementConfig = placementConfig;
        this.priority = priority;
        this.results = results;
        this.latch = latch;
    }

    public void run() {
        try {
            Message.Builder builder = this.builderFactory.buildPlacement(this.provider, this.adUnit, this.adsType, this.adapters, this.networks, this.placementConfig, this.priority);
            // The list is shared between concurrently running tasks, so the add must hold its lock
            // to avoid corrupting it.
            synchronized (this.results) {
                this.results.add(builder);
            }
            this.latch.countDown();
        } catch (Exception exception) {
            // A failed build adds nothing to results, so the waiter sees one fewer builder than
            // tasks run.
            BidLogger.logException(exception);
            this.latch.countDown();
        }
    }
}

/*
 * Rebuilds per-subscription collection whenever the set of active subscriptions changes. It first
 * seeds the SIM slot list in SDKState if that list is empty. Then, only while the orchestrator is
 * monitoring, it replaces every MnsiBuilderStrategy with one per current SubInfo, calls
 * refreshListeners, hands a DispatchedInitLambda for the collection scope to e0.D, and stores a
 * freshly read slot list.
 */
package com.pelmelix.m2sdk.data_collection.network;

import android.telephony.SubscriptionManager;

import com.pelmelix.m2sdk.business.models.SubInfo;
import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuilderStrategy;
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuilderStrategyFactory;
import com.pelmelix.m2sdk.data_collection.network.cell_info.SubscriptionHelper;
import com.pelmelix.m2sdk.external.SDKState;

import java.util.ArrayList;

public final class SubscriptionsChangedListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final NetworkCollectionOrchestrator subscriptionMonitor;

    public SubscriptionsChangedListener(NetworkCollectionOrchestrator subscriptionMonitor) {
        this.subscriptionMonitor = subscriptionMonitor;
    }

    @Override
    public void onSubscriptionsChanged() {
        if (SDKState.Companion.getInstance().getSimSlots$m2sdk_v202406FullPermissionsRelease().isEmpty()) {
            SDKState.Companion.getInstance().setSimSlots$m2sdk_v202406FullPermissionsRelease(SubscriptionHelper.getSimSlots(subscriptionMonitor.lazyContext.getValue()));
        }

        if (NetworkCollectionOrchestrator.isMonitoring(subscriptionMonitor)) {
            // Clear any old Sub monitors to update with new subs
            subscriptionMonitor.lazyDataCollector.getValue().builderStrategies.clear();

            ArrayList<SubInfo> subInfos = SubscriptionHelper.getSubInfos(subscriptionMonitor.lazyDataCollector.getValue().context);
            for (SubInfo subInfo : subInfos) {
                MnsiBuilderStrategy strategy = MnsiBuilderStrategyFactory.create(subscriptionMonitor.lazyDataCollector.getValue().context, subInfo.getId(), subInfo.getSimSlot());
                subscriptionMonitor.lazyDataCollector.getValue().builderStrategies.put(strategy.getKey(), strategy);
            }

            // This runs only after the strategy map has been fully rebuilt, and the init lambda is
            // handed off only after it returns.
            subscriptionMonitor.refreshListeners();

            kotlinx.coroutines.e0.D(CoroutineDispatchers.collectionScope, null, null, new DispatchedInitLambda(subscriptionMonitor, null), 3);

            // Slots are read again even if they were seeded above, so every monitored change ends
            // with the current slot list in SDKState.
            SDKState.Companion.getInstance().setSimSlots$m2sdk_v202406FullPermissionsRelease(SubscriptionHelper.getSimSlots(subscriptionMonitor.lazyContext.getValue()));
        }
    }
}

/*
 * Reacts to a change in the device's subscriptions according to a type value fixed at
 * construction, so one listener class serves both the mobile and the connectivity collectors.
 */
package sdk.network;

import sdk.network.repository.collectors.connectivity.ConnectivityCollector;
import sdk.network.repository.collectors.mobile.MobileCollector;

public final class SubscriptionChangeListener extends android.telephony.SubscriptionManager.OnSubscriptionsChangedListener {
    // 0 refreshes the mobile listeners, any other value reports a connectivity change
    public final int type;

    public SubscriptionChangeListener(int type) {
        super();
        this.type = type;
    }

    @Override
    public void onSubscriptionsChanged() {
        // Dispatch depends on type alone, e.g. a listener built with 1 notifies a connectivity
        // change.
        switch (type) {
            case 0:
                MobileCollector.INSTANCE.updateListeners();
                return;
            default:
                ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
                return;
        }
    }
}

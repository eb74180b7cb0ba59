/*
 * Turns each network event it overrides (a network becoming available, changing capabilities,
 * being lost, or none being found) into the same notifyConnectivityChanged call on the shared
 * ConnectivityCollector, ignoring the Network and capability arguments.
 */
package sdk.network;

import sdk.network.repository.collectors.connectivity.ConnectivityCollector;

public final class ConnectivityNetworkCallback extends android.net.ConnectivityManager.NetworkCallback {
    public ConnectivityNetworkCallback() {
        super();
    }

    @Override
    public void onAvailable(android.net.Network network) {
        ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
    }

    @Override
    public void onCapabilitiesChanged(android.net.Network network, android.net.NetworkCapabilities capabilities) {
        ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
    }

    @Override
    public void onLost(android.net.Network network) {
        ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
    }

    @Override
    public void onUnavailable() {
        ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
    }
}

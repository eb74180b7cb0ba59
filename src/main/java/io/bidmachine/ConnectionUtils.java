/*
 * Builds the device connection record for an outgoing request. It holds the given connection type
 * plus VPN and proxy status, each reported as enabled or disabled, or undefined when it cannot be
 * determined.
 */
package io.bidmachine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.explorestack.protobuf.adcom.ConnectionStatus;
import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.core.BidLogger;
import io.bidmachine.core.CoreUtils;

public final class ConnectionUtils {

    public static Context.Device.Connection buildConnection(android.content.Context context, ConnectionType connectionType) {
        Context.Device.Connection.Builder connectionBuilder = Context.Device.Connection.newBuilder();
        connectionBuilder.setType(connectionType);

        // Stays null when there is no connectivity manager, no active network, or the lookup
        // throws. In each case the VPN status becomes undefined.
        NetworkCapabilities networkCapabilities = null;
        ConnectivityManager connectivityManager = CoreUtils.getConnectivityManager(context);
        if (connectivityManager != null) {
            try {
                // Check VPN connection
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    networkCapabilities =
                            connectivityManager.getNetworkCapabilities(
                                    activeNetwork);
                }
            } catch (Throwable throwable) {
                BidLogger.log(throwable);
            }
        }
        // For example, an active network whose capabilities include the VPN transport gives
        // enabled, and one without it gives disabled.
        connectionBuilder.setVpn(
                networkCapabilities == null ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED :
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?
                                ConnectionStatus.CONNECTION_STATUS_ENABLED :
                                ConnectionStatus.CONNECTION_STATUS_DISABLED));

        // Fetched again for the proxy check. A set default proxy gives enabled, none gives
        // disabled, and no manager gives undefined.
        connectivityManager = CoreUtils.getConnectivityManager(context);
        // Check proxy connection
        connectionBuilder.setProxy(connectivityManager == null ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED :
                        (connectivityManager.getDefaultProxy() != null ?
                                ConnectionStatus.CONNECTION_STATUS_ENABLED :
                                ConnectionStatus.CONNECTION_STATUS_DISABLED));

        return connectionBuilder.build();
    }
}

/*
 * Forwards Android network callbacks to one target object chosen at construction. In kind 1 the
 * target is a CastManager, and each event fans out to one of its synchronized lists. Available and
 * lost networks reach network listeners and UX-dependent services, blocked-status changes reach
 * async services, and capability changes reach media players. In kind 0 only capability changes
 * and loss act, passing the current WifiInfo or null to j or t on the target's c_3.
 */
package com.garlano.mytunerlib.network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;

import androidx.media3.exoplayer.offline.e;

import com.garlano.ituner.media.player.cast.CastManager;
import com.cyleren.bj;
import com.cyleren.j1;
import com.cyleren.nj;
import com.cyleren.oj;
import com.cyleren.xc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;

// Kind 0 publishes Wi-Fi info to the target's channel; kind 1 forwards events to the target's listener lists.
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Any value other than 0 or 1 takes kind 0's path in onAvailable and onBlockedStatusChanged,
     * but kind 1's path in onCapabilitiesChanged and onLost.
     */
    public final int kind;
    /**
     * Must be a CastManager for kind 1 and an instance of e for kind 0, or the casts in the
     * handlers throw ClassCastException.
     */
    public final Object target;

    public ConnectivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each list is locked on its own monitor while iterated, so the two passes are not atomic
     * together. A listener that changes the same list during its callback on this thread makes the
     * iterator throw ConcurrentModificationException.
     */
    public void notifyNetworkChanged(Network network) {
        CastManager castManager = (CastManager) this.target;
        synchronized ((ArrayList) castManager.mNetworkListeners) {
            Iterator it = ((ArrayList) castManager.mNetworkListeners).iterator();
            while (it.hasNext()) {
                ((oj) it.next()).m(network);
            }
        }
        CastManager castManager2 = (CastManager) this.target;
        synchronized ((ArrayList) castManager2.mUxDependentServices) {
            Iterator it2 = ((ArrayList) castManager2.mUxDependentServices).iterator();
            while (it2.hasNext()) {
                ((bj) it2.next()).f.b(j1.CONNECTIVITY_STATE_UPDATED);
            }
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (kind) {
            case 1:
                super.onAvailable(network);
                // Available and lost networks trigger the same notification; the oj listeners get
                // only the Network, and the bj services get the same constant for both.
                notifyNetworkChanged(network);
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean from) {
        switch (kind) {
            case 1:
                super.onBlockedStatusChanged(network, from);
                Objects.toString(network);
                CastManager castManager = (CastManager) this.target;
                synchronized ((ArrayList) castManager.mAsyncServices) {
                    Iterator it = ((ArrayList) castManager.mAsyncServices).iterator();
                    while (it.hasNext()) {
                        xc xcVar = (xc) it.next();
                        // The blocked flag is stored before j0 runs, so j0 sees the new value.
                        xcVar.f = from;
                        xcVar.j0();
                    }
                }
                return;
            default:
                super.onBlockedStatusChanged(network, from);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
            case 0:
                TransportInfo transportInfo = capabilities.getTransportInfo();
                // Any other transport, such as cellular, or a missing transport info yields null;
                // getTransportInfo needs API level 29.
                WifiInfo wifiInfo = transportInfo instanceof WifiInfo ? (WifiInfo) transportInfo : null;
                ((t) (u) ((e) this.target).c_3).j(wifiInfo);
                return;
            default:
                super.onCapabilitiesChanged(network, capabilities);
                CastManager castManager = (CastManager) this.target;
                synchronized ((ArrayList) castManager.mMediaPlayers) {
                    Iterator it = ((ArrayList) castManager.mMediaPlayers).iterator();
                    while (it.hasNext()) {
                        ((nj) it.next()).q(network, capabilities);
                    }
                }
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (kind) {
            case 0:
                ((t) (u) ((e) this.target).c_3).t(null);
                return;
            default:
                super.onLost(network);
                notifyNetworkChanged(network);
                return;
        }
    }
}

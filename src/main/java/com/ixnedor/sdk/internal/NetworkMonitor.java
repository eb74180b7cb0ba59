/*
 * Tracks device connectivity. start registers an active-network listener once and, when the remote
 * metadata's transport settings match the running API level, registers a primary or a secondary
 * network observer. isNetworkConnected answers a one-off query from the active NetworkInfo.
 * addListener collects connectivity listeners without duplicates, and getTransportFlags turns a
 * NetworkCapabilities into a bit mask over the types in transportTypes.
 */
package com.ixnedor.sdk.internal;

import static android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH;
import static android.net.NetworkCapabilities.TRANSPORT_CELLULAR;
import static android.net.NetworkCapabilities.TRANSPORT_ETHERNET;
import static android.net.NetworkCapabilities.TRANSPORT_LOWPAN;
import static android.net.NetworkCapabilities.TRANSPORT_USB;
import static android.net.NetworkCapabilities.TRANSPORT_VPN;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;

import com.ixnedor.sdk.adsbase.remoteconfig.ConnectivityHelperMetadata;
import com.ixnedor.sdk.adsbase.remoteconfig.MetaData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkMonitor {
    /**
     * Guards start so its body runs at most once per instance, even if that run threw or returned
     * early.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public final Context context;
    public final RemoteConfigProvider settings;
    /**
     * Guarded by its own monitor in addListener; kept in insertion order.
     */
    public final LinkedList<ConnectivityListener> listeners = new LinkedList<>();
    /**
     * Stays null unless start matched a transport rule and registered an observer.
     */
    public NetworkObserver networkObserver;
    /**
     * Filled once in the static block according to the API level of the device.
     */
    public static final int[] transportTypes;

    public NetworkMonitor(Context context, RemoteConfigProvider settings) {
        this.context = context;
        this.settings = settings;
    }

    public final void start() {
        // Only the first caller gets past this; later calls return immediately and never retry a
        // failed start.
        if (!started.getAndSet(true)) {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Returning here leaves started set, so no listener or observer is ever registered
                // for this instance.
                if (connectivityManager == null) {
                    return;
                }
                connectivityManager.addDefaultNetworkActiveListener(new ActiveNetworkListener(this));
                ConnectivityHelperMetadata.Transport tport = null;
                ConnectivityHelperMetadata metadata = MetaData.getInstance().getConnectivityHelperMetadata();
                if (metadata != null) {
                    tport = metadata.getTransport();
                }
                if (tport != null) {
                    NetworkObserver observer = null;
                    // Primary wins when both rules match the API level; when neither matches, no
                    // observer is registered.
                    if (Utils.matchesSdkVersion(sdkInt, tport.getPrimary())) {
                        observer = new PrimaryNetworkObserver(context, connectivityManager);
                    } else if (Utils.matchesSdkVersion(sdkInt, tport.getSecondary())) {
                        observer = new SecondaryNetworkObserver(context, connectivityManager);
                    }
                    if (observer != null) {
                        // Registered before being stored, so networkObserver only ever holds an
                        // observer that got through register.
                        observer.register();
                        this.networkObserver = observer;
                    }
                }
            } catch (Throwable th) {
                Logger2.logError(th);
            }
        }
    }

    /**
     * Returns false only when the permission is granted, a ConnectivityManager exists and the
     * active network is missing or not connected.
     */
    public final boolean isNetworkConnected() {
        if (PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
                }
            } catch (Throwable th) {
                // Failures caused by RemoteException are not logged but still fall through to the
                // connected answer.
                if (!Utils.isCausedBy(th, RemoteException.class)) {
                    Logger2.logError(th);
                }
            }
        }
        // treated as connected when the state cannot be read
        return true;
    }

    public final void addListener(ConnectivityListener listener) {
        synchronized (listeners) {
            // Duplicates are detected with equals, so adding the same listener twice keeps a
            // single entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    static {

        // The first six types are always included; LOWPAN needs API 27 (O_MR1) and USB needs API
        // 31 (S).
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(TRANSPORT_CELLULAR);
        arrayList.add(TRANSPORT_WIFI);
        arrayList.add(TRANSPORT_BLUETOOTH);
        arrayList.add(TRANSPORT_ETHERNET);
        arrayList.add(TRANSPORT_VPN);
        int sdkInt = Build.VERSION.SDK_INT;
        arrayList.add(TRANSPORT_WIFI_AWARE);
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            arrayList.add(TRANSPORT_LOWPAN);
        }
        if (sdkInt >= Build.VERSION_CODES.S) {
            arrayList.add(TRANSPORT_USB);
        }
        int size = arrayList.size();
        int[] iArr = new int[size];
        for (int i = 0; i < size; i++) {
            iArr[i] = arrayList.get(i);
        }
        transportTypes = iArr;
    }

    // bit mask with one bit set per transport the network uses
    public static int getTransportFlags(NetworkCapabilities networkCapabilities) {
        int flags = 0;

        if (networkCapabilities != null) {
            for (int transportType : transportTypes) {
                // A transport whose hasTransport call throws simply leaves its bit clear; null
                // capabilities give 0.
                try {
                    if (networkCapabilities.hasTransport(transportType)) {
                        // The bit position is the transport constant: cellular with a VPN gives
                        // 1<<0 | 1<<4 = 17, Wi-Fi alone gives 1<<1 = 2.
                        flags |= 1 << transportType;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return flags;
    }
}

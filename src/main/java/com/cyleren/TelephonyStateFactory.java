/*
 * Builds a Playlist for one subscription from dependencies held by an AppContainer. createDefault
 * resolves the default subscription id, looks up its TelephonyManager and CacheManager, and hands
 * them to create. On first use, create builds and caches the container's roleHolder, along with
 * the ServiceStateReader it needs. It then wraps the holder's readers in a CellSignalCollector and
 * passes that, together with config values, system services and the telephonyEnabled flag, to the
 * Playlist constructor.
 */
package com.cyleren;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.garlano.mytunerlib.core.EventLink;

public final class TelephonyStateFactory {
    public final AppContainer telephonyHost;

    public TelephonyStateFactory(AppContainer appContainer) {
        this.telephonyHost = appContainer;
    }

    /** Builds the state for the default subscription. */
    public Playlist createDefault() {
        AppContainer appContainer = this.telephonyHost;
        androidx.compose.runtime.internal.b simHolder = appContainer.simHolder();
        int subscriptionId = ((SubscriptionReader) simHolder.c_3).defaultSubscriptionId();
        // The lookup gives null when the default subscription has no entry; that null is passed
        // through to create as is.
        TelephonyManager telephonyManager = (TelephonyManager) simHolder.m().get(subscriptionId);
        int intValue = Integer.valueOf(subscriptionId).intValue();
        // Whatever forSubscription returns, including null, goes on to both the collector and the
        // Playlist.
        return create(telephonyManager, appContainer.defaultProvider().forSubscription(intValue), intValue);
    }

    public Playlist create(TelephonyManager telephonyManager, CacheManager cacheManager, int subscriptionId) {
        AppContainer appContainer = this.telephonyHost;
        androidx.appcompat.widget.a deviceSdk = appContainer.deviceSdk();
        androidx.compose.animation.core.e1 permissionChecker = appContainer.permissionChecker();
        SubscriptionReader subscriptionReader = appContainer.subscriptionReader();
        EventLink eventLink = appContainer.eventLink();
        ConfigStore configStore = appContainer.configStore();
        androidx.compose.runtime.internal.b roleHolder = appContainer.roleHolder;
        Context noContext = null;
        // Built only when the container has no roleHolder yet; later calls reuse the stored one,
        // so its readers are shared by every Playlist built afterwards.
        if (roleHolder == null) {
            // The ServiceStateReader is likewise created once and kept on the container.
            if (appContainer.serviceStateReader == null) {
                appContainer.serviceStateReader = new ServiceStateReader(appContainer.deviceSdk());
            }
            ServiceStateReader cachedReader = appContainer.serviceStateReader;
            ServiceStateReader stateReader = cachedReader == null ? null : cachedReader;
            ResourceHolder primary = appContainer.resourceHolder();
            androidx.appcompat.widget.a sdk = appContainer.deviceSdk();
            RegistrationInfoReader infoReader = appContainer.registrationInfoReader();
            SignalLevelReader levelReader = appContainer.signalLevelReader();
            appContainer.roleHolder = new androidx.compose.runtime.internal.b(stateReader, primary, sdk, infoReader, levelReader, 15);
        }
        androidx.compose.runtime.internal.b holder = appContainer.roleHolder;
        if (holder == null) {
            holder = null;
        }
        // The collector takes its readers from the holder's fields, whether the holder was built
        // above or set earlier, so those fields must match these casts.
        ServiceStateReader serviceStateReader = (ServiceStateReader) holder.b_3;
        ResourceHolder resourceHolder = (ResourceHolder) holder.c_3;
        androidx.appcompat.widget.a holderSdk = (androidx.appcompat.widget.a) holder.d;
        RegistrationInfoReader registrationInfoReader = (RegistrationInfoReader) holder.e;
        SignalLevelReader signalLevelReader = (SignalLevelReader) holder.f_3;
        CellSignalCollector collector = new CellSignalCollector(cacheManager, serviceStateReader, resourceHolder, holderSdk, registrationInfoReader, signalLevelReader);
        TelephonyReader telephonyReader = appContainer.telephonyReader();
        // The resource holder's payload must be a ConfigState; any other type throws
        // ClassCastException here.
        CellConfig cellConfig = ((ConfigState) appContainer.resourceHolder().payload).config.cellConfig;
        Context appContext = appContainer.appContext;
        // appContext is dereferenced without a null check, so it must be set before create is
        // called.
        ContentResolver contentResolver = (appContext == null ? null : appContext).getContentResolver();
        Context appContext2 = appContainer.appContext;
        PackageManager packageManager = (appContext2 != null ? appContext2 : noContext).getPackageManager();
        ConnectivityManager connectivityManager = appContainer.connectivityManager();
        com.google.android.exoplayer2.util.v dataAdapter = appContainer.networkDataAdapter();
        // Read once at build time and passed as a primitive, so a later settings change does not
        // reach this Playlist.
        boolean telephonyEnabled = ((ConfigState) appContainer.resourceHolder().payload).config.settings.telephonyEnabled;

        Playlist playlist = new Playlist(
                deviceSdk,
                configStore,
                telephonyManager,
                permissionChecker,
                subscriptionReader,
                cacheManager,
                eventLink,
                collector,
                telephonyReader,
                subscriptionId,
                cellConfig,
                contentResolver,
                packageManager,
                connectivityManager,
                dataAdapter,
                telephonyEnabled
        );
        return playlist;
    }
}

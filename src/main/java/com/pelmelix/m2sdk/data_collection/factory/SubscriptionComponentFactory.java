/*
 * Builds per-subscription telephony objects for every subscription that SubscriptionHelper reports
 * for the lazily supplied Context. There are two kinds: TelephonyManagers bound to each
 * subscription, and network-state collectors chosen by API level and READ_PHONE_STATE access. Both
 * methods first flatten the SubInfo list into IDs and then fill a fresh ConcurrentHashMap keyed by
 * them, so each call rereads the subscriptions and returns a new map. Every collector receives the
 * same NetworkDataCollector from the second Lazy field, plus its subscription ID and the Context.
 */
package com.pelmelix.m2sdk.data_collection.factory;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.facebook.appevents.x;
import com.pelmelix.m2sdk.business.models.PermissionChecker;
import com.pelmelix.m2sdk.business.models.SubInfo;
import com.pelmelix.m2sdk.data_collection.network.Api30NetworkInfo;
import com.pelmelix.m2sdk.data_collection.network.LegacyPhoneStateListener;
import com.pelmelix.m2sdk.data_collection.network.ModernTelephonyCallback;
import com.pelmelix.m2sdk.data_collection.network.NoReadPhoneTelephonyCallback;
import com.pelmelix.m2sdk.data_collection.network.cell_info.SubscriptionHelper;
import com.pelmelix.m2sdk.data_collection.network.NetworkDataCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Koin-backed factory for components tied to each SIM subscription.
 * Provides methods to generate per-subscription telephony managers and network state callbacks/listeners.
 */
public final class SubscriptionComponentFactory implements KoinComponent {

    /**
     * Created in LazyThreadSafetyMode.SYNCHRONIZED mode from a ContextProvider bound to this
     * factory; every Context use below goes through getValue on it.
     */
    public final Lazy contextLazy =
        io.bidmachine.media3.common.audio.b.F(LazyThreadSafetyMode.SYNCHRONIZED, new ContextProvider(this));

    /**
     * Supplies the NetworkDataCollector handed to each collector built in
     * createSubscriptionNetworkInfos, created in SYNCHRONIZED mode from a NetworkInstanceProvider
     * bound to this factory.
     */
    public final Lazy networkDataSourceLazy =
        io.bidmachine.media3.common.audio.b.F(LazyThreadSafetyMode.SYNCHRONIZED, new NetworkInstanceProvider(this));

    /**
     * Map containing an instance of TelephonyManager for each subscription ID in the device.
     */
    public final ConcurrentHashMap<Integer, TelephonyManager> createTelephonyManagers() {
        ConcurrentHashMap<Integer, TelephonyManager> telephonyManagers = new ConcurrentHashMap<>();
        List<SubInfo> subInfos = SubscriptionHelper.getSubInfos((Context) contextLazy.getValue());
        // Presized to the SubInfo count, with 10 as the fallback capacity when no size is
        // available.
        List<Integer> subscriptionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subInfos, 10));
        for (SubInfo subInfo : subInfos) {
            subscriptionIds.add(subInfo.getId());
        }
        // One try wraps the whole loop, so if any lookup throws, the remaining IDs are skipped and
        // the returned map holds only the entries put before the failure; no subscriptions yields
        // an empty map.
        try {
            for (int subId : subscriptionIds) {
                // "phone" is the Context.TELEPHONY_SERVICE name; the default manager is fetched
                // again for each ID and then bound to that subscription.
                TelephonyManager tManager =
                    ((TelephonyManager) ((Context) contextLazy.getValue()).getSystemService("phone"))
                        .createForSubscriptionId(subId);
                // A repeated subscription ID overwrites the earlier entry, leaving at most one
                // manager per ID.
                telephonyManagers.put(subId, tManager);
            }
        } catch (Exception ignored) {
        }
        return telephonyManagers;
    }

    /**
     * Map of network info collectors keyed by subscription ID, chosen by API level
     * and whether READ_PHONE_STATE is granted.
     */
    public final ConcurrentHashMap<Integer, Object> createSubscriptionNetworkInfos() {
        ConcurrentHashMap<Integer, Object> subscriptionNetworkInfos =
                new ConcurrentHashMap<>();

        List<SubInfo> subInfos = SubscriptionHelper.getSubInfos((Context) contextLazy.getValue());
        List<Integer> subscriptionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subInfos, 10));
        for (SubInfo subInfo : subInfos) {
            subscriptionIds.add(subInfo.getId());
        }

        for (int subId : subscriptionIds) {
            int sdk = Build.VERSION.SDK_INT;
            boolean canReadPhoneState = false;
            // Below API 31 the permission is never queried and canReadPhoneState stays false, so
            // those levels never get a ModernTelephonyCallback.
            if (sdk >= 31) {
                Context context = (Context) contextLazy.getValue();
                int permissionResult;
                try {
                    permissionResult = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE");
                } catch (RuntimeException e) {
                    // If checkCallingOrSelfPermission throws a RuntimeException, the result comes
                    // from PermissionChecker through the PackageManager instead.
                    permissionResult = PermissionChecker.checkPermissionViaPackageManager(context.getPackageManager(),
                            "getPackageManager(...)", context, "android.permission.READ_PHONE_STATE");
                }
                // 0 is PackageManager.PERMISSION_GRANTED.
                canReadPhoneState = permissionResult == 0;
            }
            Object networkInfo;
            if (canReadPhoneState) {
                networkInfo = new ModernTelephonyCallback((NetworkDataCollector) networkDataSourceLazy.getValue(),
                        subId, (Context) contextLazy.getValue());
            }  else {
                // Without the permission, API 31 and above get NoReadPhoneTelephonyCallback, API
                // 30 gets Api30NetworkInfo, and lower levels get LegacyPhoneStateListener; for
                // example API 29 takes the last branch.
                networkInfo = sdk >= 31
                        ? new NoReadPhoneTelephonyCallback((NetworkDataCollector) networkDataSourceLazy.getValue(),
                        subId, (Context) contextLazy.getValue())
                        : sdk == 30
                        ? new Api30NetworkInfo((NetworkDataCollector) networkDataSourceLazy.getValue(),
                        subId, (Context) contextLazy.getValue())
                        : new LegacyPhoneStateListener((NetworkDataCollector) networkDataSourceLazy.getValue(),
                        subId,
                        (Context) contextLazy.getValue());
            }
            // Stored as Object because four different collector classes can land in this map.
            subscriptionNetworkInfos.put(subId, networkInfo);
        }
        return subscriptionNetworkInfos;
    }

    @Override
    public final Koin getKoin() {
        return x.n();
    }
}

/*
 * Gathers cell, service, signal and cell-location data for one subscription on devices that use
 * the older PhoneStateListener API, and hands each update to a background task through
 * CoroutineDispatchers.launchMnsi. Cell info is not pushed by the platform here; startPolling runs
 * refreshCellInfo on the handler right away and then every 2000 ms until stopPolling is called.
 * refreshCellInfo reads every cell for the subscription, stores the unfiltered list in the shared
 * NetworkDataCollector, keeps only the cells NetworkUtils accepts, and passes that list on through
 * dispatchCellInfo. The other callbacks log the event and launch a task only when the platform
 * value is non-null.
 */
package com.pelmelix.m2sdk.data_collection.network;

import android.content.Context;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.permissions.PermissionChecker;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class LegacyPhoneStateListener extends PhoneStateListener implements CellInfoCallback {
    // The class for storing cell info
    public final NetworkDataCollector cellInfoStore;
    // The SubInfo ID that the listener is associated with
    public final int subscriptionId;

    /**
     * Used on each refresh to fetch the TelephonyManager and to check whether cell info may be
     * read.
     */
    public final Context context;

    /**
     * Non-null exactly while polling is active; it acts both as the on/off flag and as the
     * runnable that gets re-posted.
     */
    public Runnable pollRunnable;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this listener, so
     * every polled refresh runs on that thread.
     */
    public final Handler handler;

    /**
     * Each event is written to two channels: a verbose line to the "MNSI" logger and detailed
     * debug lines to the phone-state logger.
     */
    public final M2SDKLogger mnsiLogger, phoneStateLogger;

    public LegacyPhoneStateListener(NetworkDataCollector cellInfoStore, int subInfoId, Context context) {
        this.cellInfoStore = cellInfoStore;
        this.subscriptionId = subInfoId;
        this.context = context;
        mnsiLogger = M2SDKLogger.Companion.getLogger("MNSI");
        phoneStateLogger = M2SDKLogger.Companion.getLogger("PHONE_STATE_LOGS");
        handler = new Handler();
    }

    public void startPolling() {
        // A second call while polling is a no-op, so two chains never run at once and the 2-second
        // rate never doubles.
        if (pollRunnable != null) return;

        // Refreshes the cell info and re-queues itself every 2 seconds until polling is stopped
        pollRunnable = () -> {
            refreshCellInfo();
            // Reads the field rather than a captured value, so a stopPolling call made during a
            // refresh ends the chain instead of queuing another run.
            if (pollRunnable != null)
                handler.postDelayed(pollRunnable, 2000);
        };

        // Posts without delay, so the first refresh happens on the next handler turn and not 2
        // seconds later.
        handler.post(pollRunnable);
    }

    public void stopPolling() {
        if (pollRunnable != null) {
            // Drops a run that is already queued; clearing the field below also stops a run in
            // progress from re-posting.
            handler.removeCallbacks(pollRunnable);
        }

        pollRunnable = null;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        mnsiLogger.v("MNSI_BUILDER", "PhoneStateListenerMin24 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "PhoneStateListenerMin24 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                    CellLocation: " + location);

        super.onCellLocationChanged(location);
        // Null locations are logged but produce no task.
        if (location != null)
            CoroutineDispatchers.launchMnsi(new CellLocationUpdateTask(this, location, null));
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        mnsiLogger.v("MNSI_BUILDER", "PhoneStateListenerMin24 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "PhoneStateListenerMin24 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                        ServiceState: " + serviceState);

        super.onServiceStateChanged(serviceState);
        if (serviceState != null)
            CoroutineDispatchers.launchMnsi(new ServiceStateUpdateTask(this, serviceState, null));
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        mnsiLogger.v("MNSI_BUILDER", "PhoneStateListenerMin24 onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "PhoneStateListenerMin24 onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                           SignalStrength: " + signalStrength);

        super.onSignalStrengthsChanged(signalStrength);
        if (signalStrength != null)
            CoroutineDispatchers.launchMnsi(new SignalStrengthUpdateTask(this, signalStrength, null));
    }

    public void dispatchCellInfo(List<CellInfo> infoList) {
        mnsiLogger.v("MNSI_BUILDER", "PhoneStateListenerMin24 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "PhoneStateListenerMin24 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                    CellInfo: " + infoList);

        // The filtered list is handed to a background task and not written to the store on this
        // thread.
        CoroutineDispatchers.launchMnsi(new CellInfoUpdateTask(this, infoList, null));
    }

    public void refreshCellInfo() {
        TelephonyManager manager = null;
        try {
            TelephonyManager defaultTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure here, such as a missing service or an invalid subscription id, leaves
            // manager null, and the refresh then does nothing.
            manager = defaultTelephonyManager.createForSubscriptionId(subscriptionId);
        } catch (Exception ignored) { }

        if (manager != null && PermissionChecker.canReadCellInfo(context)) {
            List<CellInfo> cellInfos = manager.getAllCellInfo();
            // A null list means no cells could be read; the store keeps its previous raw and
            // filtered data.
            if (cellInfos == null) return;
            // The raw list is stored before filtering, so the collector also sees cells the filter
            // drops.
            cellInfoStore.setRawCellInfo(subscriptionId, cellInfos);

            List<CellInfo> filteredCellInfo = new ArrayList<>();
            for (CellInfo c : cellInfos) {
                // For example, if 3 cells are reported and 1 fails the check, the store gets all 3
                // as raw data and only 2 are dispatched.
                if (NetworkUtils.isValidCellInfo(c, manager))
                    filteredCellInfo.add(c);
            }

            // Copies the filtered list into a fresh list before it is logged and dispatched.
            cellInfos = new ArrayList<>(filteredCellInfo);

            phoneStateLogger.d("PHONE_STATE", "PhoneStateListenerMin24 setCellInfos Subscriber " + subscriptionId);
            phoneStateLogger.d("PHONE_STATE", "                                               CellInfo: " + cellInfos);
            dispatchCellInfo(cellInfos);
        }
    }
}

/*
 * Collects cell data for one subscription through the newer TelephonyCallback API, listening for
 * cell-location, service-state, signal-strength and display-info events. The class does not
 * implement a cell-info listener. Instead, each of the four events first calls refreshCellInfo,
 * which pulls every cell for the subscription, stores the raw list in the shared
 * NetworkDataCollector, filters it with NetworkUtils, and writes the filtered list to the store at
 * once through dispatchCellInfo. Only after that is the event logged and its own task launched
 * through CoroutineDispatchers.launchMnsi. So each event's task is started after the store already
 * holds cell info read during that same callback.
 */
package com.pelmelix.m2sdk.data_collection.network;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.permissions.PermissionChecker;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered per subscription; the fields below tie every stored value to that subscription id.
 */
public final class NoReadPhoneTelephonyCallback extends TelephonyCallback implements
        TelephonyCallback.CellLocationListener,
        TelephonyCallback.ServiceStateListener, TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.DisplayInfoListener
        , CellInfoCallback {

    // The class for storing cell info
    public final NetworkDataCollector cellInfoStore;
    // The SubInfo ID that the listener is associated with
    public final int subscriptionId;

    /**
     * Needed by refreshCellInfo to obtain the TelephonyManager and to check whether cell info may
     * be read.
     */
    public final Context context;

    /**
     * One logger takes a verbose line per event and the other takes the detailed debug output.
     */
    public final M2SDKLogger mnsiLogger, phoneStateLogger;

    public NoReadPhoneTelephonyCallback(NetworkDataCollector cellInfoStore, int subInfoId, Context context) {
        this.cellInfoStore = cellInfoStore;
        this.subscriptionId = subInfoId;
        this.context = context;
        mnsiLogger = M2SDKLogger.Companion.getLogger("MNSI");
        phoneStateLogger = M2SDKLogger.Companion.getLogger("PHONE_STATE_LOGS");

    }

    public void dispatchCellInfo(List<CellInfo> infoList) {
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31NoReadPhone onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                               CellInfo: " + infoList);
        // Unlike the legacy listener, the filtered list is written to the store synchronously on
        // the callback thread rather than through a launched task.
        cellInfoStore.setCellInfo(subscriptionId, infoList);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        // Refreshes before the task is launched, so the task starts only after the store holds
        // current cell info; the same order is used in the three callbacks below.
        refreshCellInfo();
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31NoReadPhone onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                                   CellLocation: " + location);
        // Here the task is launched without a null check on the platform value, unlike the legacy
        // listener.
        CoroutineDispatchers.launchMnsi(new NoReadPhoneCellLocationTask(this, location, null));
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        // Service-state changes also trigger a full cell-info pull, because no separate cell-info
        // callback is registered.
        refreshCellInfo();
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31NoReadPhone onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                                   ServiceState: " + serviceState);

        CoroutineDispatchers.launchMnsi(new NoReadPhoneServiceStateTask(this, serviceState, null));
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Signal updates can be frequent, and each one causes a call to getAllCellInfo when the
        // permission check passes.
        refreshCellInfo();
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31NoReadPhone onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                                      SignalStrength: " + signalStrength);

        CoroutineDispatchers.launchMnsi(new SignalStrengthUpdateLambda(this, signalStrength, null));
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Display-info changes trigger a refresh as well, so the stored cell list follows display
        // changes along with the other three events.
        refreshCellInfo();
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31NoReadPhone onDisplayInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone onDisplayInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                                 TelephonyDisplayInfo: " + telephonyDisplayInfo);
        CoroutineDispatchers.launchMnsi(new NoReadPhoneDisplayInfoTask(this, telephonyDisplayInfo, null));
    }

    public void refreshCellInfo() {
        TelephonyManager manager = null;
        try {
            TelephonyManager defaultTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception from the lookup is swallowed and leaves manager null, which skips the
            // refresh entirely.
            manager = defaultTelephonyManager.createForSubscriptionId(subscriptionId);
        } catch (Exception ignored) { }

        // Without the cell-info permission nothing is read or stored, but the calling callback
        // still logs and launches its task.
        if (manager != null && PermissionChecker.canReadCellInfo(context)) {

            List<CellInfo> cellInfos = manager.getAllCellInfo();
            // A null result leaves both the raw and filtered data in the store unchanged.
            if (cellInfos == null) return;
            // Stores the unfiltered list first, so cells rejected below are still kept as raw
            // data.
            cellInfoStore.setRawCellInfo(subscriptionId, cellInfos);

            List<CellInfo> filteredCellInfo = new ArrayList<>();
            for (CellInfo c : cellInfos) {
                // For example, with 4 reported cells of which 1 is rejected, the raw entry holds 4
                // and setCellInfo receives 3.
                if (NetworkUtils.isValidCellInfo(c, manager))
                    filteredCellInfo.add(c);
            }

            // Copies the filtered list into a new list before logging it and storing it through
            // dispatchCellInfo.
            cellInfos = new ArrayList<>(filteredCellInfo);

            phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31NoReadPhone setCellInfos Subscriber " + subscriptionId);
            phoneStateLogger.d("PHONE_STATE", "                                                         CellInfo: " + cellInfos);
            dispatchCellInfo(cellInfos);
        }
    }

}

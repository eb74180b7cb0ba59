/*
 * Receives telephony events for one subscription through the TelephonyCallback API, covering cell
 * info, cell location, service state, signal strength and display info. Each callback logs the
 * event and launches a matching Modern task that carries this callback and the payload. Cell info
 * is also written to cellInfoStore as the raw list before its task is launched. Unlike the other
 * listeners in this package, these callbacks do not null-check payloads or filter cell info, and
 * nothing here polls.
 */
package com.pelmelix.m2sdk.data_collection.network;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.List;

public final class ModernTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CellInfoListener, TelephonyCallback.CellLocationListener,
        TelephonyCallback.ServiceStateListener, TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.DisplayInfoListener
, CellInfoCallback {
    // The class for storing cell info
    public final NetworkDataCollector cellInfoStore;
    // The SubInfo ID that the listener is associated with
    public final int subscriptionId;

    public final M2SDKLogger mnsiLogger, phoneStateLogger;

    /**
     * The context argument is accepted but not kept, and nothing in this class reads it.
     */
    public ModernTelephonyCallback(NetworkDataCollector cellInfoStore, int subInfoId, Context context) {
        this.cellInfoStore = cellInfoStore;
        this.subscriptionId = subInfoId;

        mnsiLogger = M2SDKLogger.Companion.getLogger("MNSI");
        phoneStateLogger = M2SDKLogger.Companion.getLogger("PHONE_STATE_LOGS");
    }
    @Override
    public void onCellInfoChanged(List<CellInfo> cellInfo) {
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31 onCellInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                    CellInfo: " + cellInfo);
        // The raw list is stored synchronously on the callback thread, before the task is
        // launched. It is not passed through NetworkUtils.isValidCellInfo first.
        cellInfoStore.setRawCellInfo(subscriptionId, cellInfo);
        CoroutineDispatchers.launchMnsi(new ModernCellInfoTask(this, cellInfo, null));
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31 onCellLocationChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                    CellLocation: " + location);
        // location goes to the task exactly as received, with no null check, unlike
        // LegacyPhoneStateListener; the other callbacks below behave the same way.
        CoroutineDispatchers.launchMnsi(new ModernCellLocationTask(this, location, null));
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31 onServiceStateChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                        ServiceState: " + serviceState);

        CoroutineDispatchers.launchMnsi(new ModernServiceStateTask(this, serviceState, null));
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Only this MNSI log line includes the payload itself. The other callbacks log their
        // payloads only through phoneStateLogger.
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31 onSignalStrengthsChanged Subscriber " + subscriptionId + " " + signalStrength);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31 onSignalStrengthsChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                           SignalStrength: " + signalStrength);
        CoroutineDispatchers.launchMnsi(new ModernSignalStrengthTask(this, signalStrength, null));
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        mnsiLogger.v("MNSI_BUILDER", "TelephonyCallbackMin31 onDisplayInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "TelephonyCallbackMin31 onDisplayInfoChanged Subscriber " + subscriptionId);
        phoneStateLogger.d("PHONE_STATE", "                                                      TelephonyDisplayInfo: " + telephonyDisplayInfo);
        // Display info has no counterpart in LegacyPhoneStateListener, which does not override a
        // display-info callback.
        CoroutineDispatchers.launchMnsi(new ModernDisplayInfoTask(this, telephonyDisplayInfo, null));
    }
}

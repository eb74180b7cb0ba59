/*
 * Holds telephony readings for one subscription and SIM slot, and unlike the API 29 builder also
 * records the telephony manager passed to setTelephonyManager, with its own timestamp. On API 30,
 * hasRequiredData checks READ_PHONE_STATE. Without that permission, a signal strength, a service
 * state and a positive data network type suffice. With it, or on any other level, the manager's
 * network type must agree with the voice or data type taken from the service state. Every setter
 * increments revision and stamps its field, and hasSameTimestamps and copy include the manager's
 * timestamp.
 */
package com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.pelmelix.m2sdk.business.models.NetworkInfoSnapshot;
import com.pelmelix.m2sdk.business.models.PermissionChecker;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.List;

/**
 * MNSI builder that also tracks the telephony manager and checks its network type
 * against the service state.
 */
public final class Android11MnsiBuilder extends MnsiBuildContext {
    public final Context context;
    public final int subscriptionId;
    public final int simSlot;

    public Android11MnsiBuilder(Context context, int subscriptionId, int simSlot) {
        super(context);
        this.context = context;
        this.subscriptionId = subscriptionId;
        this.simSlot = simSlot;
    }

    @Override
    public final boolean hasRequiredData() {
        // Starts true and is cleared by any failing check below; this flag is the result.
        boolean hasRequiredData = true;
        boolean canReadPhoneState = true;
        // VERSION_CODES.R is API 30; on every other level the permission is not queried and
        // canReadPhoneState stays true, so the telephony manager comparison is always used there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            int permissionResult;
            try {
                permissionResult = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE");
            } catch (RuntimeException e) {
                // Falls back to PermissionChecker through the PackageManager when the direct check
                // throws a RuntimeException.
                permissionResult = PermissionChecker.checkPermissionViaPackageManager(context.getPackageManager(),
                        "getPackageManager(...)", context, "android.permission.READ_PHONE_STATE");
            }
            // 0 is PackageManager.PERMISSION_GRANTED.
            canReadPhoneState = permissionResult == 0;
        }
        if (!canReadPhoneState) {
            // Without the permission no telephony manager is needed; cellInfoList is never part of
            // readiness in this builder.
            hasRequiredData = signalStrength != null &&
                    serviceState != null &&
                    dataNetworkType > 0;
        } else if (signalStrength != null
                && serviceState != null
                && telephonyManager != null) {
            // The stored manager's network type is read on each call and compared with the types
            // cached from the service state.
            int typeFromTelephony =
                    com.google.firebase.perf.transport.a
                            .f(telephonyManager).getNetworkType();

            if (typeFromTelephony == 18) {
                // IWLAN (18) from the telephony manager counts only when the service state
                // reports it too and the data network type is LTE (13) or NR (20)
                boolean isIwlanToHandshake = false;

                // Examples: manager 18, voice 18, data 13 passes; manager 18, data 18 fails
                // because data is then neither 13 nor 20; manager 18 with neither voice nor data
                // at 18 fails.
                if (voiceNetworkType == typeFromTelephony ||
                        dataNetworkType == typeFromTelephony
                ) {
                    isIwlanToHandshake =
                            dataNetworkType == 13 ||
                            dataNetworkType == 20;
                }

                if (!isIwlanToHandshake) {
                    hasRequiredData = false;
                }

            } else if (
                    voiceNetworkType != typeFromTelephony &&
                    dataNetworkType != typeFromTelephony
            ) {
                // The telephony manager's type must match the voice or data network type
                hasRequiredData = false;
            }
        } else {
            // Reached with the permission when the signal strength, service state or telephony
            // manager is still null.
            hasRequiredData = false;
        }
        return hasRequiredData;
    }

    @Override
    public final void setCellInfoList(List<CellInfo> cellInfoList) {
        revision++;
        this.cellInfoList = cellInfoList;
        this.cellInfoTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setCellLocation(CellLocation location) {
        revision++;
        this.cellLocation = location;
        this.cellLocationTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setNetworkInfoSnapshot(NetworkInfoSnapshot networkInfo) {
        revision++;
        this.networkInfoSnapshot = networkInfo;
        this.networkInfoTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setServiceState(ServiceState serviceState) {
        revision++;
        this.serviceState = serviceState;
        this.serviceStateTimestamp = System.currentTimeMillis();
        this.dataNetworkType = NetworkUtils.getDataNetworkType(serviceState);
        this.voiceNetworkType = NetworkUtils.getVoiceNetworkType(serviceState);
    }

    @Override
    public final void setSignalStrength(SignalStrength signalStrength) {
        revision++;
        this.signalStrength = signalStrength;
        this.signalStrengthTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setTelephonyManager(Object telephonyManager) {
        // The manager counts as a revision like any other input, and its stamp feeds
        // hasSameTimestamps.
        revision++;
        this.telephonyManager = telephonyManager;
        this.telephonyManagerTimestamp = System.currentTimeMillis();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getSimSlot() {
        return simSlot;
    }

    @Override
    public final int getSubscriptionId() {
        return subscriptionId;
    }

    @Override
    public final boolean hasSameTimestamps(MnsiBuildContext other) {
        if (other == null) return false;

        // Includes telephonyManagerTimestamp, so replacing only the manager makes two contexts
        // differ.
        return this.cellInfoTimestamp == other.cellInfoTimestamp &&
                this.signalStrengthTimestamp == other.signalStrengthTimestamp &&
                this.serviceStateTimestamp == other.serviceStateTimestamp &&
                this.cellLocationTimestamp == other.cellLocationTimestamp &&
                this.telephonyManagerTimestamp == other.telephonyManagerTimestamp &&
                this.networkInfoTimestamp == other.networkInfoTimestamp;
    }

    @Override
    public final MnsiBuildContext copy() {
        // Shallow copy sharing the same objects and carrying revision and all timestamps, so
        // hasSameTimestamps between original and copy holds until either side is updated.
        MnsiBuildContext copy = new Android11MnsiBuilder(context, subscriptionId, simSlot);
        copy.revision = this.revision;
        copy.cellInfoList = this.cellInfoList;
        copy.signalStrength = this.signalStrength;
        copy.serviceState = this.serviceState;
        copy.cellLocation = this.cellLocation;
        copy.telephonyManager = this.telephonyManager;
        copy.lastUpdateTimestamp = this.lastUpdateTimestamp;
        copy.cellInfoTimestamp = this.cellInfoTimestamp;
        copy.signalStrengthTimestamp = this.signalStrengthTimestamp;
        copy.serviceStateTimestamp = this.serviceStateTimestamp;
        copy.cellLocationTimestamp = this.cellLocationTimestamp;
        copy.telephonyManagerTimestamp = this.telephonyManagerTimestamp;
        copy.networkInfoTimestamp = this.networkInfoTimestamp;
        copy.dataNetworkType = this.dataNetworkType;
        copy.voiceNetworkType = this.voiceNetworkType;
        copy.networkInfoSnapshot = this.networkInfoSnapshot;
        return copy;
    }
}

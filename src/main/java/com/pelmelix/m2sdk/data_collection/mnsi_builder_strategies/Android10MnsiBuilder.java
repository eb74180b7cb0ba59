/*
 * Holds telephony readings for one subscription and SIM slot, stamping each setter's value with
 * the wall-clock time. Each setter also increments revision, so every update moves revision
 * forward, even one that stores the same value. hasRequiredData decides readiness, and on API 29
 * it also demands a signal strength. setTelephonyManager ignores its argument, so the telephony
 * manager and its timestamp keep whatever the base class or a copy holds. hasSameTimestamps and
 * copy let a caller keep a snapshot and later tell whether any tracked input was replaced.
 */
package com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.pelmelix.m2sdk.business.models.NetworkInfoSnapshot;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.List;

/**
 * MNSI builder that does not track the telephony manager; on API 29 it also requires signal strength.
 * */
public final class Android10MnsiBuilder extends MnsiBuildContext {
    public final Context context;
    public final int subscriptionId;
    public final int simSlot;

    /**
     * The Context goes both to the base class and to this class's own field, which getContext
     * returns.
     */
    public Android10MnsiBuilder(Context context, int subscriptionId, int simSlot) {
        super(context);
        this.context = context;
        this.subscriptionId = subscriptionId;
        this.simSlot = simSlot;
    }


    @Override
    public final boolean hasRequiredData() {
        // Build.VERSION_CODES.Q is API 29; other levels drop the signal strength requirement. In
        // this class dataNetworkType changes only in setServiceState, so readiness needs a service
        // state whose data type is positive.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return cellInfoList != null &&
                    serviceState != null &&
                    signalStrength != null &&
                    dataNetworkType > 0;
        } else {
            return cellInfoList != null &&
                    serviceState != null &&
                    dataNetworkType > 0;
        }
    }

    @Override
    public final void setCellInfoList(List<CellInfo> list) {
        // revision is incremented before storing, so passing null still counts as an update.
        revision++;
        this.cellInfoList = list;
        // Timestamps use System.currentTimeMillis, so two updates in the same millisecond get
        // equal stamps.
        this.cellInfoTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setCellLocation(CellLocation cellLocation) {
        revision++;
        this.cellLocation = cellLocation;
        this.cellLocationTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setNetworkInfoSnapshot(NetworkInfoSnapshot snapshot) {
        revision++;
        this.networkInfoSnapshot = snapshot;
        this.networkInfoTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setServiceState(ServiceState state) {
        revision++;
        this.serviceState = state;
        this.serviceStateTimestamp = System.currentTimeMillis();
        // Both network types are derived from the ServiceState here, so hasRequiredData tests
        // dataNetworkType without reading the state again.
        this.dataNetworkType = NetworkUtils.getDataNetworkType(state);
        this.voiceNetworkType = NetworkUtils.getVoiceNetworkType(state);
    }

    @Override
    public final void setSignalStrength(SignalStrength strength) {
        revision++;
        this.signalStrength = strength;
        this.signalStrengthTimestamp = System.currentTimeMillis();
    }

    @Override
    public final void setTelephonyManager(Object manager) {
        // Not tracked by this builder
    }

    @Override
    public final Context getContext() { return context; }

    @Override
    public final int getSimSlot() { return simSlot; }

    @Override
    public final int getSubscriptionId() { return subscriptionId; }

    @Override
    public final boolean hasSameTimestamps(MnsiBuildContext other) {
        // A null other never matches.
        if (other == null) return false;

        // Compares stamps rather than values; telephonyManagerTimestamp is left out because this
        // builder never sets it.
        return this.cellInfoTimestamp == other.cellInfoTimestamp &&
                this.signalStrengthTimestamp == other.signalStrengthTimestamp &&
                this.serviceStateTimestamp == other.serviceStateTimestamp &&
                this.cellLocationTimestamp == other.cellLocationTimestamp &&
                this.networkInfoTimestamp == other.networkInfoTimestamp;
    }

    @Override
    public final MnsiBuildContext copy() {
        // Shallow copy: the new builder shares the same list, state and manager objects and keeps
        // revision and every timestamp, so hasSameTimestamps between original and copy holds until
        // either is updated.
        MnsiBuildContext copy = new Android10MnsiBuilder(context, subscriptionId, simSlot);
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

package com.obrazo.sdk.utils;

/** Whether each source (service state, telephony, connectivity, display info) reports roaming. */
public final class RoamingData {
    public final boolean serviceStateIsRoaming;
    public final boolean telephonyManagerIsRoaming;
    public final boolean connectivityManagerIsRoaming;
    public final boolean displayInfoIsRoaming;

    public RoamingData(boolean serviceStateIsRoaming, boolean telephonyManagerIsRoaming,
                       boolean connectivityManagerIsRoaming, boolean displayInfoIsRoaming) {
        this.serviceStateIsRoaming = serviceStateIsRoaming;
        this.telephonyManagerIsRoaming = telephonyManagerIsRoaming;
        this.connectivityManagerIsRoaming = connectivityManagerIsRoaming;
        this.displayInfoIsRoaming = displayInfoIsRoaming;
    }
}

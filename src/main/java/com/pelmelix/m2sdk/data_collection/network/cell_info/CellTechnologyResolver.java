/*
 * Maps Android telephony objects onto a CellTechnology by testing their concrete subclass with
 * instanceof. The objects are a CellInfo, the cell identity registered in a ServiceState, or a
 * CellSignalStrength. The three static methods are independent and hold no state. Each returns
 * null for a null input or for a type it does not test, so callers must handle a null result. In
 * the CellInfo and signal-strength paths, the TD-SCDMA and NR subtypes are tested only from API
 * 29.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info;

import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;

import java.util.List;

/**
 * All members are static, so the instance held in CellTechnology.resolver carries no state of its
 * own.
 */
public final class CellTechnologyResolver {

    /**
     * The four older cell types are tested first, then TD-SCDMA and NR on API 29 or newer. Below
     * API 29 anything but LTE, CDMA, GSM or WCDMA yields null.
     */
    public static CellTechnology fromCellInfo(CellInfo cellInfo) {

        if (cellInfo instanceof CellInfoLte) {
            return CellTechnology.LTE;
        }
        if (cellInfo instanceof CellInfoCdma) {
            return CellTechnology.CDMA;
        }
        if (cellInfo instanceof CellInfoGsm) {
            return CellTechnology.GSM;
        }
        if ((cellInfo instanceof CellInfoWcdma)) {
            return CellTechnology.WCDMA;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (cellInfo instanceof CellInfoTdscdma) {
                return CellTechnology.TDSCDMA;
            }
            if (cellInfo instanceof CellInfoNr) {
                return CellTechnology.NR;
            }
        }

        return null;
    }

    /**
     * Takes the first NetworkRegistrationInfo, in list order, that is registered and has a
     * non-null cell identity. Later entries are ignored even if they name another technology. A
     * null ServiceState, a null list or no registered entry leaves identity null, and then every
     * instanceof check fails and the result is null.
     */
    public static CellTechnology fromServiceState(ServiceState serviceState) {

        // 1) Pick the first registered cell identity
        CellIdentity identity = null;
        List<NetworkRegistrationInfo> regs = (serviceState != null)
                ? serviceState.getNetworkRegistrationInfoList()
                : null;

        if (regs != null) {
            for (NetworkRegistrationInfo nri : regs) {
                if (nri.isRegistered()
                        && nri.getCellIdentity() != null) {
                    NetworkRegistrationInfo chosen = nri;
                    identity = chosen != null ? chosen.getCellIdentity() : null;
                    break;
                }
            }
        }

        // 2) Classify technology from the chosen identity type
        if (identity instanceof CellIdentityLte) {
            return CellTechnology.LTE;
        }
        if (identity instanceof CellIdentityCdma) {
            return CellTechnology.CDMA;
        }
        if (identity instanceof CellIdentityGsm) {
            return CellTechnology.GSM;
        }
        if (identity instanceof CellIdentityWcdma) {
            return CellTechnology.WCDMA;
        }
        // Unlike the other two methods, the TD-SCDMA and NR identity checks here are not gated on
        // the API level.
        if (identity instanceof CellIdentityTdscdma) {
            return CellTechnology.TDSCDMA;
        }
        if (identity instanceof CellIdentityNr) {
            return CellTechnology.NR;
        }

        return null;
    }

    /**
     * Uses the same order as fromCellInfo but on signal-strength subclasses. For example, a
     * CellSignalStrengthNr on API 30 fails the five earlier checks and then returns NR.
     */
    public static CellTechnology fromSignalStrength(CellSignalStrength cellSignalStrength) {

        if (cellSignalStrength instanceof CellSignalStrengthLte) {
            return CellTechnology.LTE;
        }
        if (cellSignalStrength instanceof CellSignalStrengthCdma) {
            return CellTechnology.CDMA;
        }
        if (cellSignalStrength instanceof CellSignalStrengthGsm) {
            return CellTechnology.GSM;
        }
        if ((cellSignalStrength instanceof CellSignalStrengthWcdma)) {
            return CellTechnology.WCDMA;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (cellSignalStrength instanceof CellSignalStrengthTdscdma) {
                return CellTechnology.TDSCDMA;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (cellSignalStrength instanceof CellSignalStrengthNr) {
                return CellTechnology.NR;
            }
        }

        return null;
    }
}

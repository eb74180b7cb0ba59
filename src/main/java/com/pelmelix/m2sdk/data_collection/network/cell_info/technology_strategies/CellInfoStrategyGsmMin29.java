/*
 * Builds GSM cell measurement records (MNSI) from Android telephony data on API 29 and later, as
 * one TechnologyStrategy. selectSource finds a GSM cell identity, from registration info on API
 * 30+ or from cached CellInfo otherwise, and gathers two candidate signal strengths, one from
 * CellInfo and one from SignalStrength. pickSource chooses between the candidates, and the record
 * is then built up in layers: signal, GSM cell data, service info, location and common info.
 * buildFromCellInfo builds a record from a single CellInfo through the same applyGsmCellData step,
 * and fillFromStrategy adds operator, roaming and MCC/MNC data to an existing record.
 * isStandardComplete decides whether the GSM radio fields are filled, and updateTestRecord uses it
 * to mark test records.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies;

import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.utils.c;

import com.applovin.impl.sdk.a0;
import com.pelmelix.m2sdk.business.models.CELLINFO_TYPE;
import com.pelmelix.m2sdk.business.models.M2Location;
import com.pelmelix.m2sdk.business.models.MNSI;
import com.pelmelix.m2sdk.business.models.NetworkInfoSnapshot;
import com.pelmelix.m2sdk.business.models.PermissionChecker;
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuildContext;
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellTechnology;
import com.pelmelix.m2sdk.external.SDKState;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.testing.business.MnsiTestRecord;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * Strategy for GSM cells on devices running Android API >= 29
 */
public final class CellInfoStrategyGsmMin29 extends TechnologyStrategy {

    /**
     * The context is handed to the superclass; fillFromStrategy later reads its inherited
     * appContext field for the permission check.
     */
    public CellInfoStrategyGsmMin29(Context context) {
        super(context);
    }

    @Override
    public final boolean isSupported(int sdkVersion) {
        // Q is API 29, so 29 and above return true and 28 returns false.
        return sdkVersion >= Build.VERSION_CODES.Q;
    }

    @Override
    public final boolean isStandardComplete(MNSI mnsi) {
        // Signal counts as complete when either the generic or the GSM-specific dBm passes the
        // flagged check with argument 3, is non-null and is strictly negative. For example, -85
        // passes and 0 fails; applyGsmCellData writes the same value to both fields.
        boolean rssi_complete = (TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getDbm(), 3) &&
                mnsi.getDbm() != null && mnsi.getDbm() < 0) ||
                (TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getGsmDbm(), 3) &&
                        mnsi.getGsmDbm() != null && mnsi.getGsmDbm() < 0);
        // ASU needs only the flagged check on either of its two fields, with no sign test.
        boolean asu_complete = TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getAsu(), 3) ||
                TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getGsmAsu(), 3);
        boolean level_complete = TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getLevel(), 3);

        // A cell ID of -1 is rejected even when it passes the flagged check.
        boolean cell_id_complete = TechnologyStrategy.isValidIntegerFlagged(this, mnsi.getCid(), 3) &&
                mnsi.getCid() != null && mnsi.getCid() != -1;
        // All four groups must hold; updateTestRecord treats a false result as a failed RF_GSM
        // check.
        return rssi_complete && asu_complete && level_complete && cell_id_complete;
    }

    @NonNull
    @Override
    public final MNSI fillFromStrategy(@NonNull MNSI mnsi, @NonNull MnsiBuildContext context) {

        // Subscriber fields are copied only when the snapshot exists, the context reports
        // subscriber info as usable, and the phone type is supported.
        NetworkInfoSnapshot subscriberInfo = context.networkInfoSnapshot;
        if (subscriberInfo != null && context.isSubscriberInfoUsable()
                && context.isPhoneTypeSupported(subscriberInfo.getPhoneType())) {
            mnsi.setRoaming(subscriberInfo.getRoaming());
            mnsi.setStateData(subscriberInfo.getStateData());
            mnsi.setSimState(subscriberInfo.getSimState());
            mnsi.setNetworkMcc(subscriberInfo.getNetworkMcc());
            mnsi.setNetworkMnc(subscriberInfo.getNetworkMnc());
            mnsi.setNetworkOperatorName(subscriberInfo.getNetworkOperatorName());
            mnsi.setNetworkCountryIso(subscriberInfo.getNetworkCountryIso());
        }

        // This is the same snapshot read again, but the phone type is set without the usability
        // check applied above.
        NetworkInfoSnapshot deviceInfo = context.networkInfoSnapshot;
        if (deviceInfo != null && context.isPhoneTypeSupported(deviceInfo.getPhoneType())) {
            mnsi.setPhoneType(deviceInfo.getPhoneType());
        }

        // Retrieve the Service State
        ServiceState state = context.serviceState;
        // Because this block runs after the snapshot copy, the service state's roaming flag
        // overwrites the snapshot's value.
        if (state != null) {
            mnsi.setRoaming(state.getRoaming());

            Context appContext = this.appContext;
            int permissionState;
            try {
                // If the permission query throws a RuntimeException, PermissionChecker's fallback
                // is asked instead, so the method keeps going.
                permissionState = appContext.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
            } catch (RuntimeException exception) {
                permissionState = PermissionChecker.checkPermissionFallback(appContext.getPackageManager(),
                        "getPackageManager(...)", appContext, "android.permission.ACCESS_FINE_LOCATION");
            }
            // Zero is PackageManager.PERMISSION_GRANTED. Only with fine location granted does the
            // service state's long operator name replace the one from the snapshot.
            boolean permissionsEnabled = permissionState == 0;

            if (permissionsEnabled) {
                mnsi.setNetworkOperatorName(state.getOperatorAlphaLong());
            }
        }

        // Try to get the MCC and MNC from the service state (requires API 30 or greater)
        Pair<String, String> mccMnc = null;
        // R is API 30. On API 29 mccMnc stays null, and the validity check below decides whether
        // the cached GSM CellInfo is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mccMnc = NetworkUtils.getRegisteredMccMnc(context.serviceState);
        }

        if (NetworkUtils.isValidMccMnc(mccMnc)) {
            // MCC and MNC from the registered service state take precedence over the cached
            // CellInfo values and overwrite those copied from the snapshot.
            mnsi.setNetworkMcc(Integer.parseInt(mccMnc.component1()));
            mnsi.setNetworkMnc(Integer.parseInt(mccMnc.component2()));
        } else {
            // This fallback searches the context's cached cell list rather than the live list that
            // selectSource uses.
            CellInfo cellInfo = NetworkUtils.findCellInfo(context.cachedCellInfo,
                    CellTechnology.GSM);
            mccMnc = NetworkUtils.getMccMnc(cellInfo);

            if (NetworkUtils.isValidMccMnc(mccMnc)) {
                mnsi.setNetworkMcc(Integer.parseInt(mccMnc.component1()));
                mnsi.setNetworkMnc(Integer.parseInt(mccMnc.component2()));
            }
        }
        return mnsi;
    }

    @Override
    public final CellTechnology getTechnology() {
        return CellTechnology.GSM;
    }

    @Nullable
    @Override
    public final Pair<Integer, MNSI> selectSource(MnsiBuildContext context, M2Location location,
                                      MnsiBuildContext lastContext, MNSI lastMNSI) {
        M2SDKLogger logger =  M2SDKLogger.Companion.getLogger("MNSI");
        logger.v("MNSI_BUILDER", android.support.v4.media.m.i(context.getSubscriberId(),
                " Use CellInfoStrategyGsmMin29 Subscriber "));
        // Without subscriber data no record is built and the caller gets null.
        if (context.getSubscriberData() == null) {
            return null;
        }

        CellTechnology technology = CellTechnology.GSM;
        // This GSM CellInfo is used for the identity only on the branch below that runs when the
        // service state is missing or the API is below 30.
        CellInfo cellinfo = NetworkUtils.findCellInfo(context.getCellInfoList(), technology);
        CellIdentityGsm identity =  null;

        // An exploration of all of the different Cell Identity formats for SDK 29+
        ServiceState ss = context.getServiceState();
        // On API 30+ with a service state, the identity comes only from the first registered
        // NetworkRegistrationInfo that has a cell identity. The CellInfo branch is skipped even if
        // that identity is not GSM, so a registered LTE cell leaves identity null and the method
        // returns null.
        if (ss != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NetworkRegistrationInfo nri = ss.getNetworkRegistrationInfoList().stream() //
                    .filter(info -> {
                        NetworkRegistrationInfo registration = a0.h(info);
                        return registration.isRegistered() &&
                                registration.getCellIdentity() != null;
                    }) //
                    .findFirst() //
                    .orElse(null);
            NetworkRegistrationInfo registration = a0.h(nri);
            // The instanceof check keeps non-GSM registered identities out.
            if (registration != null && registration.getCellIdentity() instanceof CellIdentityGsm) {
                identity = (CellIdentityGsm) registration.getCellIdentity();
            }
        } else if (cellinfo != null) {
            // Otherwise get the identity from the CellInfo
            if (cellinfo instanceof CellInfoCdma) {
                identity = (CellIdentityGsm) (Object) ((CellInfoCdma) cellinfo).getCellIdentity();
            } else if (cellinfo instanceof CellInfoGsm) {
                identity = (CellIdentityGsm) ((CellInfoGsm) cellinfo).getCellIdentity();
            } else if (cellinfo instanceof CellInfoLte) {
                identity = (CellIdentityGsm) (Object) ((CellInfoLte) cellinfo).getCellIdentity();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && c.i(cellinfo)) {
                identity = (CellIdentityGsm) c.f(cellinfo)
                        .getCellIdentity();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && c.h(cellinfo)) {
                identity = (CellIdentityGsm) (Object) c.g(cellinfo)
                        .getCellIdentity();
            } else if (cellinfo instanceof CellInfoWcdma) {
                identity =  (CellIdentityGsm) (Object) ((CellInfoWcdma) cellinfo).getCellIdentity();
            }

            // An identity taken from CellInfo is dropped unless NetworkUtils.isRegisteredCellType
            // accepts its class simple name, such as "CellIdentityGsm", for the current service
            // state.
            if (identity != null && !NetworkUtils.isRegisteredCellType(ss, identity.getClass().getSimpleName())) {
                identity = null;
            }

        }

        // An exploration of all of the different Cell Signal Strength formats for SDK 29+
        CellSignalStrengthGsm cellSignalStrength = null;
        CellInfo signalSourceInfo;
        Collection cellInfoList = context.getCellInfoList();
        // A CellInfo-based strength is only looked for when the live cell list has entries;
        // otherwise this candidate stays null.
        if (cellInfoList != null && !cellInfoList.isEmpty()) {
            signalSourceInfo = NetworkUtils.findCellInfo(context.getCellInfoList(),
                    technology);
            if (signalSourceInfo instanceof CellInfoCdma) {
                cellSignalStrength =
                        (CellSignalStrengthGsm) (Object) ((CellInfoCdma) signalSourceInfo).getCellSignalStrength();
            } else if (signalSourceInfo instanceof CellInfoGsm) {
                cellSignalStrength = ((CellInfoGsm) signalSourceInfo).getCellSignalStrength();
            } else if (signalSourceInfo instanceof CellInfoLte) {
                cellSignalStrength =
                        (CellSignalStrengthGsm) (Object) ((CellInfoLte) signalSourceInfo).getCellSignalStrength();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && c.i(signalSourceInfo)) {
                cellSignalStrength =
                        (CellSignalStrengthGsm) c.f(signalSourceInfo)
                                .getCellSignalStrength();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && c.h(signalSourceInfo)) {
                cellSignalStrength =
                        (CellSignalStrengthGsm) (Object) c.g(signalSourceInfo)
                                .getCellSignalStrength();
            } else if (signalSourceInfo instanceof CellInfoWcdma) {
                cellSignalStrength =
                        (CellSignalStrengthGsm) (Object) ((CellInfoWcdma) signalSourceInfo).getCellSignalStrength();
            }

            // On API 30+, the CellInfo strength is discarded when that CellInfo's cell does not
            // match the chosen identity, so signal and identity describe the same cell.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && cellSignalStrength != null) {
                if (!NetworkUtils.isCellInfoCiMatch(signalSourceInfo, identity)) {
                    NetworkUtils.getLogger().v("MNSI_BUILDER", "NetworkUtils getSignalStrength isCellInfoCiMatch NO MATCH cannot use CellInfo for SignalStrength");
                    cellSignalStrength = null;
                }
            }
        }

        // The second candidate is the first GSM entry in the overall SignalStrength, available
        // from API 29.
        CellSignalStrengthGsm signalStrengthGsm = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SignalStrength rf = context.getSignalStrength();
            List<CellSignalStrength> strengths;
            if (rf != null && (strengths = rf.getCellSignalStrengths()) != null) {
                signalStrengthGsm = (CellSignalStrengthGsm) strengths.stream() //
                        .filter(info -> info instanceof CellSignalStrengthGsm) //
                        .findFirst() //
                        .orElse(null);
            }
        }

        // pickSource receives both candidates and the previous context. Its first element is used
        // as the long passed to buildFromSignalStrength, the position where buildFromCellInfo
        // passes the current time, and its second element is the chosen strength.
        Pair result = pickSource(cellSignalStrength, signalStrengthGsm, context, lastContext);

        // A record is built only when both an identity and a chosen strength exist.
        if (identity != null && result.getSecond() != null) {
                MNSI resultMNSI = buildFromSignalStrength(context, ((Number) result.getFirst()).longValue(),
                        (CellSignalStrength) result.getSecond());
                resultMNSI = applyGsmCellData(resultMNSI, (CellSignalStrengthGsm) result.getSecond(), identity, context);
                // Each apply step returns the record for the next one, so later steps can
                // overwrite fields set by earlier ones.
                resultMNSI = NetworkUtils.applyServiceInfo(resultMNSI, context.getCellInfoList(), context.getServiceState());
                resultMNSI = applyLocation(resultMNSI, location);
                resultMNSI = applyCommonInfo(resultMNSI);
            resultMNSI.setCellInfoType(CELLINFO_TYPE.GSM);
            // The record is published as the primary cell record before the usability check, so
            // records that are later rejected are still stored here.
            SDKState.Companion.getInstance().setPrimaryCellMNSI$m2sdk_v202406FullPermissionsRelease(resultMNSI);
                logger.v("MNSI_BUILDER", "CellInfoStrategyGsmMin29 has CI and SS");
                logger.v("MNSI_BUILDER", "CellInfoStrategyGsmMin29 " + resultMNSI);
                if (isUsableRecord(resultMNSI)) {
                    // The save code is 1 when hasValidLocation accepts the record against the
                    // previous one, and 2 otherwise.
                    int canBeSaved = hasValidLocation(resultMNSI, lastMNSI) ? 1 : 2;
                    logger.v("MNSI_BUILDER", android.support.v4.media.m.i(canBeSaved,
                            "CellInfoStrategyGsmMin29 HAS_MIN_VALUES canBeSaved= "));
                    return new Pair<>(canBeSaved, resultMNSI);
                }

        }
        // The method reaches this point when the identity or the chosen strength is missing, or
        // when the record is not usable.
        return null;
    }

    public final MNSI applyGsmCellData(@NonNull MNSI mnsi, @NonNull CellSignalStrengthGsm css,
                                  @NonNull CellIdentityGsm identity, @NonNull MnsiBuildContext context) {
        // The dBm and ASU values are written to both the generic and the GSM-specific fields,
        // which is why isStandardComplete accepts either field.
        mnsi.setDbm(css.getDbm());
        mnsi.setGsmDbm(mnsi.getDbm());
        mnsi.setAsu(css.getAsuLevel());
        mnsi.setGsmAsu(mnsi.getAsu());
        mnsi.setLevel(css.getLevel());
        // A level of 0 is replaced by the overall SignalStrength level when one is available; for
        // example, a cell level of 0 with an overall level of 2 stores 2.
        if (mnsi.getLevel() == 0) {
            SignalStrength ss = context.getSignalStrength();
            if (ss != null) {
                mnsi.setLevel(ss.getLevel());
            }
        }
        mnsi.setGsmBitError(css.getBitErrorRate());
        // The timestamp comes from the build context, not from the strength object.
        mnsi.setCelltowerInfoTimestamp(NetworkUtils.getCellInfoTimestamp(context));
        mnsi.setCid(identity.getCid());
        mnsi.setLac(identity.getLac());
        mnsi.setGsmArfcn(identity.getArfcn());
        mnsi.setGsmBsic(identity.getBsic());
        // The cell identifier is the CID and LAC joined as decimal text, so CID 1234 with LAC 56
        // gives "123456".
        mnsi.setCellIdentifier(identity.getCid() + "" + identity.getLac());
        return mnsi;
    }

    @Override
    public final MnsiTestRecord updateTestRecord(MnsiTestRecord testRecord, MNSI mnsi) {
        // A failing check adds "RF_GSM" and marks the record as failed; a passing check leaves
        // passed and failedChecks unchanged.
        if (!isStandardComplete(mnsi)) {
            testRecord.failedChecks.add("RF_GSM");
            testRecord.passed = false;
        }

        return testRecord;
    }

    @Nullable
    @Override
    public final MNSI buildFromCellInfo(MnsiBuildContext context, CellInfo cellinfo) {
        CellIdentityGsm identity = null;
        CellSignalStrengthGsm cellSignalStrength =  null;

        // In this path the identity comes straight from the given CellInfo, with no registration
        // or cell-ID match check.
        if (cellinfo instanceof CellInfoCdma) {
            identity = (CellIdentityGsm) (Object) ((CellInfoCdma) cellinfo).getCellIdentity();
        } else if (cellinfo instanceof CellInfoGsm) {
            identity = (CellIdentityGsm) ((CellInfoGsm) cellinfo).getCellIdentity();
        } else if (cellinfo instanceof CellInfoLte) {
            identity = (CellIdentityGsm) (Object) ((CellInfoLte) cellinfo).getCellIdentity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && c.i(cellinfo)) {
            identity = (CellIdentityGsm) c.f(cellinfo)
                    .getCellIdentity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && c.h(cellinfo)) {
            identity = (CellIdentityGsm) (Object) c.g(cellinfo)
                    .getCellIdentity();
        } else if (cellinfo instanceof CellInfoWcdma) {
            identity =  (CellIdentityGsm) (Object) ((CellInfoWcdma) cellinfo).getCellIdentity();
        }

        // The strength is taken from the same CellInfo, so identity and signal always refer to one
        // cell here.
        if (cellinfo instanceof CellInfoCdma) {
            cellSignalStrength =
                    (CellSignalStrengthGsm) (Object) ((CellInfoCdma) cellinfo).getCellSignalStrength();
        } else if (cellinfo instanceof CellInfoGsm) {
            cellSignalStrength = ((CellInfoGsm) cellinfo).getCellSignalStrength();
        } else if (cellinfo instanceof CellInfoLte) {
            cellSignalStrength =
                    (CellSignalStrengthGsm) (Object) ((CellInfoLte) cellinfo).getCellSignalStrength();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && c.i(cellinfo)) {
            cellSignalStrength =
                    (CellSignalStrengthGsm) c.f(cellinfo)
                            .getCellSignalStrength();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && c.h(cellinfo)) {
            cellSignalStrength =
                    (CellSignalStrengthGsm) (Object) c.g(cellinfo)
                            .getCellSignalStrength();
        } else if (cellinfo instanceof CellInfoWcdma) {
            cellSignalStrength =
                    (CellSignalStrengthGsm) (Object) ((CellInfoWcdma) cellinfo).getCellSignalStrength();
        }

        // Both parts are required. This path stamps the current time and applies CellInfo data
        // instead of service info, and it adds no location or common info and does not publish a
        // primary record.
        if (identity != null && cellSignalStrength != null) {
            MNSI result =
                    buildFromSignalStrength(context, System.currentTimeMillis(), cellSignalStrength);
            result = applyGsmCellData(result, cellSignalStrength, identity, context);
            result = NetworkUtils.applyCellInfo(result, cellinfo);
            result.setCellInfoType(CELLINFO_TYPE.GSM);
            return result;
        } else {
            return null;
        }
    }
}

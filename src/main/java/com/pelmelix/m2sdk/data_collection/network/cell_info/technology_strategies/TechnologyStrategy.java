/*
 * Defines the shared base for per-radio-technology strategies that turn Android telephony readings
 * into MNSI records. A record is built from a CellSignalStrength through buildFromSignalStrength,
 * which fills time zone, SIM, 5G and carrier-aggregation flags and service-state fields, and hands
 * the technology-specific part to the subclass's fillFromStrategy. applyLocation then attaches a
 * fix, and applyCompleteness grades the record as USELESS, BASIC or STANDARD, using the subclass's
 * isStandardComplete for the top grade. selectNewerSource chooses between a cell-info reading and
 * a signal-strength reading by validity and timestamp, and returns nothing unless the chosen
 * source is newer than in the previous build context. Static validators reject the value 1000 and,
 * when asked, the integer or long extremes.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyDisplayInfo;

import com.pelmelix.m2sdk.business.models.DataCompleteness;
import com.pelmelix.m2sdk.business.models.M2Location;
import com.pelmelix.m2sdk.business.models.MNSI;
import com.pelmelix.m2sdk.business.models.NetworkInfoSnapshot;
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuildContext;
import com.pelmelix.m2sdk.data_collection.network.CellInfoRequestType;
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellTechnology;
import com.pelmelix.m2sdk.data_collection.network.cell_info.SubscriptionHelper;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.testing.business.MnsiTestRecord;
import com.pelmelix.m2sdk.utils.DefaultSettings;
import com.pelmelix.m2sdk.utils.MnsiUtils;
import com.pelmelix.m2sdk.utils.NetworkUtils;

import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Triple;

public abstract class TechnologyStrategy {
    /**
     * Kept for SubscriptionHelper, which buildFromSignalStrength asks for the default
     * subscription.
     */
    public final Context context;
    /**
     * Can be null if the system service lookup returns null; applyLocation checks for that before
     * use.
     */
    public final LocationManager locationManager;

    /**
     * The context must be non-null, because getSystemService is called on it straight away.
     */
    public TechnologyStrategy(Context context) {
        this.context = context;
        this.locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
    }

    public abstract CellTechnology getTechnology();

    /**
     * Consulted by applyCompleteness to split BASIC from STANDARD, and again by isUsableRecord for
     * records already marked STANDARD.
     */
    public abstract boolean isStandardComplete(MNSI mnsi);

    public abstract MnsiTestRecord updateTestRecord(MnsiTestRecord record, MNSI mnsi);

    public abstract boolean isSupported(int networkType);

    public abstract Pair selectSource(
            MnsiBuildContext context,
            M2Location location,
            MnsiBuildContext previousContext,
            MNSI mnsi
    );

    /**
     * Called by buildFromSignalStrength after the common fields are set, so the subclass sees
     * them. The record it returns is the one that gets the service-state fields and is handed
     * back, so it may return a different object.
     */
    public abstract MNSI fillFromStrategy(MNSI mnsi, MnsiBuildContext context);

    public abstract MNSI buildFromCellInfo(MnsiBuildContext context, CellInfo cellInfo);

    /**
     * Sets and returns the same record, choosing a grade by a chain of checks. Any failed check
     * gives USELESS, passing all of them gives BASIC, and a further isStandardComplete pass gives
     * STANDARD.
     */
    public final MNSI applyCompleteness(MNSI mnsi) {
        DataCompleteness completeness;

        // Flag value 3 makes a null MCC or MNC count as invalid. The values 1000,
        // Integer.MAX_VALUE and Integer.MIN_VALUE fail as well.
        if (isValidIntegerFlagged(this, mnsi.getNetworkMnc(), 3)
                && isValidIntegerFlagged(this, mnsi.getNetworkMcc(), 3)) {

            String phoneType = mnsi.getPhoneType();
            M2SDKLogger m2SDKLogger = NetworkUtils.logger;

            if (phoneType != null) {
                boolean knownPhoneType;

                // Only these four exact, case-sensitive strings are accepted; any other phone type
                // drops the record to USELESS.
                switch (phoneType) {
                    case "GSM":
                    case "SIP":
                    case "CDMA":
                    case "NONE":
                        knownPhoneType = true;
                        break;
                    default:
                        knownPhoneType = false;
                        break;
                }

                // Timestamps, coordinates and accuracy reject only the value 1000. The network
                // type must lie in 1..20 inclusive, so a type of 0 or 21 yields USELESS even when
                // everything else passes.
                if (knownPhoneType
                        && isValidLong(mnsi.getLocationTimeStamp())
                        && isValidLong(Long.valueOf(mnsi.getTimeStamp()))
                        && isValidDouble(this, mnsi.getLongitude())
                        && isValidDouble(this, mnsi.getLatitude())
                        && isValidFloat(this, Float.valueOf(mnsi.getAccuracy()))
                        && mnsi.getNetworkType() >= 1
                        && mnsi.getNetworkType() <= 20) {
                    completeness = isStandardComplete(mnsi) ? DataCompleteness.STANDARD : DataCompleteness.BASIC;
                } else {
                    completeness = DataCompleteness.USELESS;
                }
            } else {
                completeness = DataCompleteness.USELESS;
            }
        } else {
            completeness = DataCompleteness.USELESS;
        }

        mnsi.setCompleteness(completeness);
        return mnsi;
    }

    public final boolean isUsableRecord(MNSI mnsi) {
        // Despite its name, this flag is true when the record has a non-zero timestamp and at
        // least BASIC completeness.
        boolean useless = mnsi.getTimeStamp() != 0L && mnsi.isAtLeastBasic();

        // A record marked STANDARD must also still pass isStandardComplete; lower grades need only
        // the flag above.
        return mnsi.isStandardCompleteness()
                ? useless && isStandardComplete(mnsi)
                : useless;
    }

    /**
     * Returns a Pair of (timestamp, reading) for the source to use, or (-1, null) when there is
     * none. First one source is picked by platform level, validity and age. Then, if a previous
     * context exists, the pick must be strictly newer than that context's timestamp for the same
     * source.
     */
    public final Pair selectNewerSource(
            Object cellInfoMnsi,
            Object signalStrengthMnsi,
            MnsiBuildContext currentContext,
            MnsiBuildContext previousContext
    ) {
        long cellInfoTimestamp = currentContext.cellInfoTimestamp;
        long signalStrengthTimestamp = currentContext.signalStrengthTimestamp;
        Triple<CellInfoRequestType, Long, Object> selectedSourceTriple;

        if (cellInfoMnsi != null || signalStrengthMnsi != null) {
            Long value = -1L;
            // Below Android Q the cell-info reading is chosen without any validity check, even
            // when it is null and the signal-strength one is not.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                selectedSourceTriple = new Triple<>(
                        CellInfoRequestType.CELL_INFO,
                        cellInfoTimestamp,
                        cellInfoMnsi
                );
            } else if (isSignalStrengthValid(cellInfoMnsi)
                    && isSignalStrengthValid(signalStrengthMnsi)) {
                // The comparison is strict, so equal timestamps go to signal strength. For
                // example, cell info at 500 and signal strength at 500 picks signal strength.
                if (cellInfoTimestamp > signalStrengthTimestamp) {
                    selectedSourceTriple = new Triple<>(
                            CellInfoRequestType.CELL_INFO,
                            cellInfoTimestamp,
                            cellInfoMnsi
                    );
                } else {
                    selectedSourceTriple = new Triple<>(
                            CellInfoRequestType.SIGNAL_STRENGTH,
                            signalStrengthTimestamp,
                            signalStrengthMnsi
                    );
                }

            } else if (isSignalStrengthValid(cellInfoMnsi)) {
                selectedSourceTriple = new Triple<>(
                        CellInfoRequestType.CELL_INFO,
                        cellInfoTimestamp,
                        cellInfoMnsi
                );
            } else if (isSignalStrengthValid(signalStrengthMnsi)) {
                selectedSourceTriple = new Triple<>(
                        CellInfoRequestType.SIGNAL_STRENGTH,
                        signalStrengthTimestamp,
                        signalStrengthMnsi
                );
            } else {
                // Both readings exist but neither passes isSignalStrengthValid, so the result
                // matches the no-reading case.
                selectedSourceTriple = new Triple<>(
                        CellInfoRequestType.NONE,
                        value,
                        null
                );
            }
        } else {
            selectedSourceTriple = new Triple<>(
                    CellInfoRequestType.NONE,
                    -1L,
                    null
            );
        }

        // For example, signal strength chosen at 500 with a previous signal-strength timestamp of
        // 500 is not newer, so (-1, null) is returned.
        if (previousContext != null && selectedSourceTriple.getFirst() != CellInfoRequestType.NONE) {
            if (selectedSourceTriple.getFirst() == CellInfoRequestType.CELL_INFO) {
                return (currentContext.cellInfoTimestamp > previousContext.cellInfoTimestamp)
                        ? new Pair(selectedSourceTriple.getSecond(), selectedSourceTriple.getThird())
                        : new Pair(-1L, null);
            }

            if (selectedSourceTriple.getFirst() == CellInfoRequestType.SIGNAL_STRENGTH) {
                return (currentContext.signalStrengthTimestamp > previousContext.signalStrengthTimestamp)
                        ? new Pair(selectedSourceTriple.getSecond(), selectedSourceTriple.getThird())
                        : new Pair(-1L, null);
            }

            return new Pair(-1L, null);

        } else {
            // Without a previous context the pick is returned as is; a NONE pick therefore yields
            // (-1, null).
            return new Pair(selectedSourceTriple.getSecond(), selectedSourceTriple.getThird());
        }
    }

    /**
     * Accepts only the five platform signal-strength classes tested here; null or any other object
     * is invalid. Integer.MAX_VALUE is the platform's CellInfo.UNAVAILABLE value, so the
     * validators reject it as well as 1000.
     */
    public final boolean isSignalStrengthValid(Object mnsiObj) {
        if (mnsiObj == null) {
            return false;
        }

        if (mnsiObj instanceof CellSignalStrengthCdma) {
            CellSignalStrengthCdma cdmaMnsi = (CellSignalStrengthCdma) mnsiObj;

            // CDMA passes on the EVDO readings when EVDO dBm, Ec/Io, SNR and ASU are all valid and
            // EVDO dBm is negative. Otherwise it falls back to the plain CDMA Ec/Io, dBm and ASU.
            if (!isValidIntegerFlagged(this, cdmaMnsi.getEvdoDbm(), 3)
                    || !isValidInteger(cdmaMnsi.getEvdoEcio(), true, false)
                    || cdmaMnsi.getEvdoDbm() >= 0
                    || !isValidInteger(cdmaMnsi.getEvdoSnr(), true, false)
                    || !isValidIntegerFlagged(this, cdmaMnsi.getAsuLevel(), 3)) {

                // This fallback does not require the CDMA dBm to be negative, unlike the EVDO path
                // and the other technologies.
                return isValidInteger(cdmaMnsi.getCdmaEcio(), true, false)
                        && isValidIntegerFlagged(this, cdmaMnsi.getCdmaDbm(), 3)
                        && isValidIntegerFlagged(this, cdmaMnsi.getAsuLevel(), 3);
            }

            return true;

        } else if (mnsiObj instanceof CellSignalStrengthGsm) {
            CellSignalStrengthGsm gsmMnsi = (CellSignalStrengthGsm) mnsiObj;
            // GSM needs valid dBm, ASU and level, and a dBm below zero.
            return isValidIntegerFlagged(this, gsmMnsi.getDbm(), 3)
                    && gsmMnsi.getDbm() < 0
                    && isValidIntegerFlagged(this, gsmMnsi.getAsuLevel(), 3)
                    && isValidIntegerFlagged(this, gsmMnsi.getLevel(), 3);
        }
        else if (mnsiObj instanceof CellSignalStrengthLte) {
            CellSignalStrengthLte lteMnsi =
                    (CellSignalStrengthLte) mnsiObj;

            // SNR uses flag value 1, which leaves isNegativeDefault false, so only the sentinel
            // values fail it. dBm must also be negative.
            return isValidIntegerFlagged(this, lteMnsi.getRsrp(), 3)
                    && isValidIntegerFlagged(this, lteMnsi.getRsrq(), 3)
                    && isValidIntegerFlagged(this, lteMnsi.getRssnr(), 1)
                    && isValidIntegerFlagged(this, lteMnsi.getDbm(), 3)
                    && lteMnsi.getDbm() < 0;
        }
        else if (mnsiObj instanceof CellSignalStrengthNr) {
            CellSignalStrengthNr nrMnsi = (CellSignalStrengthNr) mnsiObj;

            // NR checks ASU and dBm (dBm must be below zero), then SS-RSRP and SS-RSRQ with flag
            // value 1.
            return isValidIntegerFlagged(this, nrMnsi.getAsuLevel(), 3)
                    && isValidIntegerFlagged(this, nrMnsi.getDbm(), 3)
                    && nrMnsi.getDbm() < 0
                    && isValidIntegerFlagged(this, nrMnsi.getSsRsrp(), 1)
                    && isValidIntegerFlagged(this, nrMnsi.getSsRsrq(), 1);
        }
        else if (mnsiObj instanceof CellSignalStrengthWcdma) {
            CellSignalStrengthWcdma wcdmaMnsi =
                    (CellSignalStrengthWcdma) mnsiObj;

            return isValidIntegerFlagged(this, wcdmaMnsi.getDbm(), 3)
                    && isValidIntegerFlagged(this, wcdmaMnsi.getAsuLevel(), 3)
                    && isValidIntegerFlagged(this, wcdmaMnsi.getLevel(), 3)
                    && wcdmaMnsi.getDbm() < 0;
        }

        // Any other object, including other CellSignalStrength subclasses, is treated as invalid.
        return false;
    }

    /**
     * Creates a fresh record with id -1 at the given timestamp, copies level, ASU and dBm from the
     * reading, and adds SIM, display, operator and service-state data from the build context. The
     * subclass hook runs between the operator copy and the service-state step.
     */
    public final MNSI buildFromSignalStrength(
            MnsiBuildContext snapshot,
            long timeStamp,
            CellSignalStrength signalStrength
    ) {
        MNSI mnsi = new MNSI();

        mnsi.setId(-1);
        mnsi.setTimeStamp(timeStamp);
        long timeInMillis = mnsi.getTimeStamp();
        // The offset is taken at the record's own instant, so a record from before a
        // daylight-saving change gets the offset that applied then.
        mnsi.setTimeZoneOffset(TimeZone.getDefault().getOffset(timeInMillis));
        // Gives the zone name in short style (TimeZone.SHORT is 0), daylight or standard as
        // applies at the record's time.
        mnsi.setTimeZone(TimeZone.getDefault().getDisplayName(
                TimeZone.getDefault().inDaylightTime(new Date(timeInMillis)), 0));
        mnsi.setAsu(signalStrength.getAsuLevel());
        mnsi.setLevel(signalStrength.getLevel());
        mnsi.setDbm(signalStrength.getDbm());
        mnsi.setSimSlot(snapshot.getSimSlot());
        mnsi.setSubscriber(snapshot.getSubscriber());

        Integer subscriber = mnsi.getSubscriber();
        // SubscriptionHelper must return a non-null default subscription here, or the getId call
        // fails.
        int simId = SubscriptionHelper.getDefaultSubInfo(context).getId();
        // The value is 1 only when the subscriber is set and equals the default subscription id.
        // For example, subscriber 2 with default id 2 gives 1, and a null subscriber gives 0.
        mnsi.setDataDefaultSim(
                (subscriber == null) ? 0 : (subscriber != simId) ? 0 : 1
        );

        // TelephonyDisplayInfo exists only from Android R, so both display-info steps are gated on
        // that level. Without display info neither flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (snapshot.telephonyDisplayInfo != null) {
                TelephonyDisplayInfo displayInfo = (TelephonyDisplayInfo) snapshot.telephonyDisplayInfo;

                mnsi.setOverrideNetworkType(displayInfo.getOverrideNetworkType());
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (snapshot.telephonyDisplayInfo != null) {
                TelephonyDisplayInfo displayInfo = (TelephonyDisplayInfo) snapshot.telephonyDisplayInfo;
                int displayNetworkType = displayInfo.getNetworkType();

                // For network types 13 and 18 the override type decides the flags. Override 0
                // gives neither flag, 1 or 2 gives carrier aggregation only, 3, 4 or 5 give both,
                // and any other value gives neither.
                if (displayNetworkType == 13 || displayNetworkType == 18) {
                    int overrideNetworkType = displayInfo.getOverrideNetworkType();
                    if (overrideNetworkType == 0) {
                        mnsi.setUsingCarrierAggregation(false);
                        mnsi.set5GConnected(false);

                    } else if (overrideNetworkType != 1 && overrideNetworkType != 2) {
                        if (overrideNetworkType == 3 || overrideNetworkType == 4
                                || overrideNetworkType == 5) {
                            mnsi.setUsingCarrierAggregation(true);
                            mnsi.set5GConnected(true);
                        } else {
                            mnsi.setUsingCarrierAggregation(false);
                            mnsi.set5GConnected(false);
                        }

                    } else {
                        mnsi.setUsingCarrierAggregation(true);
                        mnsi.set5GConnected(false);
                    }

                } else if (displayNetworkType == 20) {
                    if (displayInfo.getOverrideNetworkType() == 5) {
                        mnsi.setUsingCarrierAggregation(true);
                    } else {
                        mnsi.setUsingCarrierAggregation(false);
                    }
                    mnsi.set5GConnected(true);

                } else {
                    mnsi.setUsingCarrierAggregation(false);
                    mnsi.set5GConnected(false);
                }
            }

        } else {
            // On Q itself there is no display info, so 5G is marked only when the snapshot's cell
            // list has an NR cell. Below Q neither flag is set.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                Object nrCellInfo =
                        NetworkUtils.findCellInfo(snapshot.cellInfos, CellTechnology.NR);

                if (nrCellInfo instanceof CellInfoNr) {
                    mnsi.set5GConnected(true);
                }
            }
        }
        // The snapshot's networkInfoSnapshot must be non-null, since its getters are called
        // without a check.
        NetworkInfoSnapshot networkSnapshot = snapshot.networkInfoSnapshot;

        mnsi.setSimOperatorName(networkSnapshot.getSimOperatorName());
        mnsi.setSimCountryIso(networkSnapshot.getSimCountryIso());
        mnsi.setSimMcc(networkSnapshot.getSimMcc());
        mnsi.setSimMnc(networkSnapshot.getSimMnc());
        mnsi.setResourcesMcc(networkSnapshot.getResourcesMcc());
        mnsi.setResourcesMnc(networkSnapshot.getResourcesMnc());
        MNSI filledMnsi = fillFromStrategy(mnsi, snapshot);

        M2SDKLogger m2SDKLogger = NetworkUtils.logger;
        // Integer.MIN_VALUE stays as the data and voice type when the snapshot has no service
        // state.
        int voiceType = Integer.MIN_VALUE;
        int dataNetworkType = Integer.MIN_VALUE;
        if (snapshot.serviceState != null) {
            filledMnsi.setStateVoice(snapshot.serviceState.getState());
            dataNetworkType = NetworkUtils.getDataNetworkType(snapshot.serviceState);
            voiceType = NetworkUtils.getVoiceNetworkType(snapshot.serviceState);
        }

        // These are set after fillFromStrategy, so they replace anything the subclass wrote to the
        // same fields.
        filledMnsi.setDataNetworkType(dataNetworkType);
        filledMnsi.setVoiceNetworkType(voiceType);
        // The global network type mirrors the data network type just stored.
        filledMnsi.setNetworkGlobalType(filledMnsi.getDataNetworkType());

        return filledMnsi;
    }

    /**
     * A null location leaves the record unchanged.
     */
    public final MNSI applyLocation(MNSI mnsi, M2Location location) {
        if (location != null) {
            LocationManager locationManager = this.locationManager;
            // Reports false when no LocationManager was obtained, instead of querying the "gps"
            // provider.
            mnsi.setGpsAvailable((locationManager != null)
                    ? Boolean.valueOf(locationManager.isProviderEnabled("gps"))
                    : false);

            mnsi.setLocationTimeStamp(location.getTime());
            mnsi.setLatitude(location.getLatitude());
            mnsi.setLongitude(location.getLongitude());
            mnsi.setBarometric(location.getBarometricPressure());

            // Without accuracy on the fix, the record keeps whatever accuracy it already held.
            if (location.hasAccuracy()) {
                mnsi.setAccuracy(location.getAccuracy());
            }
            mnsi.setLocationProvider(location.getProvider());
            mnsi.setIndoorOutdoorWeight(location.getIndoorOutdoorWeight());
            mnsi.setPermissions(location.getPermissions());
        }
        return mnsi;
    }

    /**
     * Only the first record's coordinates and location timestamp are null-checked. Any null there
     * returns false before MnsiUtils.isEquivalent runs.
     */
    public static boolean hasLocationAndMatches(MNSI mnsi, MNSI otherMnsi) {
        return mnsi.getLatitude() != null && mnsi.getLongitude() != null && mnsi.getLocationTimeStamp() != null
                && MnsiUtils.isEquivalent(mnsi, otherMnsi);
    }

    public static boolean isValidLong(Long number) {
        return isValidLong(number, false, false);
    }

    /**
     * Replaces a null number with a default and then rejects the sentinel 1000, plus the long
     * extremes when checkMax is set.
     */
    public static boolean isValidLong(Long number, boolean checkMax, boolean isNegativeDefault) {
        // isNegativeDefault picks the default for null. With true, null becomes 1000 and fails;
        // with false, it becomes -1000 and passes.
        long value = isNegativeDefault ? 1000L : -1000L;
        Set valueSet = DefaultSettings.valueSet;
        if (number != null) {
            value = number;
        }
        if (checkMax) {
            return value != 1000L && value != Long.MAX_VALUE && value != Long.MIN_VALUE;
        }
        return value != 1000L;
    }

    /**
     * Follows the same rules as isValidLong, with the fallback passed to DefaultSettings.orDefault
     * and the int extremes checked when checkMax is set.
     */
    public static boolean isValidInteger(Integer number, boolean checkMax, boolean isNegativeDefault) {
        boolean isRecordValid = true;
        int floatVal = DefaultSettings.orDefault(number, isNegativeDefault ? 1000 : -1000);
        if (checkMax) {
            if (floatVal == 1000 || floatVal == Integer.MAX_VALUE || floatVal == Integer.MIN_VALUE) {
                isRecordValid = false;
            }

        } else {
            if (floatVal == 1000)
                isRecordValid = false;
        }

        return isRecordValid;
    }

    /**
     * The strategy argument is not read. Only an exact 1000.0f fails, with -1000.0f as the
     * orDefault fallback.
     */
    public static boolean isValidFloat(TechnologyStrategy strategy, Float number) {
        return DefaultSettings.orDefault(number, -1000.0f) != 1000.0f;
    }

    /**
     * Same rule as isValidFloat, for doubles: only 1000.0 fails.
     */
    public static boolean isValidDouble(TechnologyStrategy strategy, Double number) {
        return DefaultSettings.orDefault(number, -1000.0) != 1000.0;
    }

    /**
     * checkMax is always on here, so Integer.MAX_VALUE and MIN_VALUE always fail. Only the bit
     * with value 2 is read, so flag values 1 and 3 differ only in how null is handled.
     */
    public static boolean isValidIntegerFlagged(TechnologyStrategy strategy, Integer value, int flags) {
        // Bit 1 makes a null value count as invalid
        boolean isNegativeDefault = (flags & 2) != 0;

        return isValidInteger(value, true, isNegativeDefault);
    }

}

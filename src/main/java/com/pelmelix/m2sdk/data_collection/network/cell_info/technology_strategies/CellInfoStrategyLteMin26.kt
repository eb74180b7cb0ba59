/*
 * Builds an LTE MNSI record from Android telephony data for SDK levels 26 to 28. selectSource
 * finds a cell identity, either from registration info or from CellInfo checked against the
 * service state. It also finds a signal strength from CellInfo and from live SignalStrength, and
 * lets pickSource choose between them. It then runs buildFromSignalStrength, fillLteMetrics,
 * service state, location and completeness in that order and returns a type code with the record.
 * buildFromCellInfo runs a shorter chain for a single CellInfo, and fillFromStrategy overlays
 * network snapshot and service-state fields on an existing record.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthLte
import android.telephony.NetworkRegistrationInfo
import com.pelmelix.m2sdk.business.models.CELLINFO_TYPE
import com.pelmelix.m2sdk.business.models.M2Location
import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.data_collection.mnsi_builder_strategies.MnsiBuildContext
import com.pelmelix.m2sdk.data_collection.network.cell_info.CellTechnology
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.testing.business.MnsiTestRecord
import com.pelmelix.m2sdk.utils.NetworkUtils

internal class CellInfoStrategyLteMin26(context: Context) : TechnologyStrategy(context) {
    /**
     * Accepts 26, 27 and 28; 25 and anything from 29 upward return false.
     */
    override fun isSupported(sdkVersion: Int): Boolean {
        return sdkVersion >= 26 && sdkVersion < 29
    }

    override fun isStandardComplete(mnsi: MNSI): Boolean {
        // All five checks must pass, and lteDbm must also be strictly below zero, so a dBm of 0
        // fails even when isValid(3) accepts it.
        return mnsi.lteRsrp.isValid(3) &&
                mnsi.lteRsrq.isValid(3) &&
                isValid(mnsi.lteRssnr, false, false) &&
                mnsi.lteDbm.isValid(3) && mnsi.lteDbm?.let { it < 0 } == true &&
                mnsi.lteCi.isValid(3)
    }

    /**
     * Mutates and returns the same instance; sources are written in order, so later ones win:
     * roaming from the snapshot is replaced by the service state, and snapshot MCC/MNC are
     * replaced by the LTE cell's pair when that pair is valid.
     */
    override fun fillFromStrategy(mnsi: MNSI, context: MnsiBuildContext): MNSI {
        // Live network status fields
        val ns = context.networkSnapshot
        // Snapshot fields are copied only when a snapshot exists, the network is ready and its
        // phone type is supported; otherwise the record's existing values stay.
        if (ns != null && context.isNetworkReady() && context.isPhoneTypeSupported(ns.phoneType)) {
            mnsi.roaming = ns.roaming
            mnsi.stateData = ns.stateData
            mnsi.simState = ns.simState
            mnsi.networkMcc = ns.networkMcc
            mnsi.networkMnc = ns.networkMnc
            mnsi.networkOperatorName = ns.networkOperatorName
            mnsi.networkCountryIso = ns.networkCountryIso
        }
        // Phone type
        val nsPhone = context.networkSnapshot
        // Phone type needs only a snapshot with a supported type, not network readiness, so it can
        // be set even when the block above was skipped.
        if (nsPhone != null && context.isPhoneTypeSupported(nsPhone.phoneType)) {
            mnsi.phoneType = nsPhone.phoneType
        }
        // Service state and operator
        val ss = context.serviceState
        if (ss != null) {
            mnsi.roaming = ss.roaming
            val appContext = this.context
            // Fall back to the package manager when the direct permission check fails
            val permissionState = try {
                appContext.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
            } catch (e: RuntimeException) {
                appContext.packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", appContext.packageName)
            }
            if (permissionState == PackageManager.PERMISSION_GRANTED) mnsi.networkOperatorName = ss.operatorAlphaLong
        }
        // Network Mcc/Mnc
        val lteCell = NetworkUtils.findCellInfo(context.allCellInfo, CellTechnology.LTE)
        val mccMnc = NetworkUtils.extractMccMnc(lteCell)
        // Both elements are cast to String and parsed as integers only after isValidPair accepts
        // the pair; otherwise the earlier MCC/MNC stay.
        if (NetworkUtils.isValidPair(mccMnc)) { mnsi.networkMcc = (mccMnc.first as String).toInt(); mnsi.networkMnc = (mccMnc.second as String).toInt() }
        return mnsi
    }

    override fun getTechnology(): CellTechnology {
        return CellTechnology.LTE
    }

    /**
     * Mutates and returns the given record; the general fields (asu, rsrp, rsrq, dbm, cid, lac)
     * mirror the LTE-specific ones so both hold the same readings unless the manufacturer branch
     * below rewrites them.
     */
    fun fillLteMetrics(mnsi: MNSI, css: CellSignalStrengthLte, cellIdentity: CellIdentityLte, context: MnsiBuildContext): MNSI {
        mnsi.lteAsu = css.asuLevel
        mnsi.asu = mnsi.lteAsu

        // RSRP / Signal Strength for LTE
        mnsi.rsrp = css.rsrp
        mnsi.rsrq = css.rsrq

        // Level
        mnsi.level = css.level
        // A level of 0 is replaced by the live signal strength's level when one exists; with no
        // live value the 0 remains.
        if (mnsi.level == 0) { context.signalStrength?.let { mnsi.level = it.level } }

        // RSSNR
        mnsi.lteRssnr = css.rssnr

        // Channel Quality Indication
        mnsi.lteCqi = css.cqi

        mnsi.lteRsrp = css.rsrp
        mnsi.lteRsrq = css.rsrq

        // Signal strength in dBm
        mnsi.dbm = css.dbm
        mnsi.lteDbm = css.dbm
        mnsi.lteSignalStrength = css.dbm

        // Timing advance outside 0..1828 is treated as unavailable
        val ta = css.timingAdvance
        // For example, 500 is kept, while -1 or 2000 become null.
        mnsi.lteTimingAdvance = if (ta in 0..1828) css.timingAdvance else null

        // Timestamp comes from NetworkUtils using the build context, not from the signal strength
        // object.
        mnsi.celltowerInfoTimestamp = NetworkUtils.getCelltowerTimestamp(context)

        // Band
        mnsi.lteBand = NetworkUtils.getLteBand(cellIdentity)
        mnsi.lteEarfcn = cellIdentity.earfcn
        mnsi.lteCi = cellIdentity.ci
        mnsi.ltePci = cellIdentity.pci

        mnsi.lteTac = cellIdentity.tac
        mnsi.cid = cellIdentity.ci
        mnsi.lac = cellIdentity.tac

        // LTE Bandwidth from CellIdentity
        mnsi.lteBandwidth = NetworkUtils.getLteBandwidth(cellIdentity)

        // Built from lteCi after it was set above; a null lteCi gives the text "null".
        mnsi.cellIdentifier = mnsi.lteCi.toString()

        // Samsung CSS workaround
        val dbmVal = css.dbm / -10
        // Example: css.dbm of 1000 gives dbmVal -100, inside -140..-40, so it overrides; css.dbm
        // of -950 gives 95 and nothing changes. RSRQ is divided the same way without a range
        // check.
        if (Build.MANUFACTURER == "samsung" && dbmVal in -140..-40) {
            mnsi.lteDbm = dbmVal
            mnsi.lteRsrp = dbmVal
            mnsi.lteRsrq = css.rsrq / -10
            mnsi.lteRssnr = css.rssnr
            mnsi.lteSignalStrength = mnsi.lteDbm
            mnsi.rsrp = mnsi.lteRsrp
            mnsi.rsrq = mnsi.lteRsrq
            mnsi.dbm = mnsi.lteDbm
        }

        return mnsi
    }

    /**
     * Only marks failure when incomplete; a complete record leaves the record untouched and never
     * sets passed to true.
     */
    override fun updateTestRecord(record: MnsiTestRecord, mnsi: MNSI): MnsiTestRecord {
        if (!isStandardComplete(mnsi)) {
            record.failures.add("RF_LTE")
            record.passed = false
        }
        return record
    }

    /**
     * Returns null when there is no subscription, no resolved identity, no chosen strength, or an
     * unusable record; otherwise a pair of 1 (valid location) or 2 with the built record.
     */
    override fun selectSource(context: MnsiBuildContext, location: M2Location?, afterRawContext: MnsiBuildContext, afterRawMnsi: MNSI): Pair<Int, MNSI?>? {
        val logger = M2SDKLogger.getLogger("MNSI")
        logger.v("MNSI_BUILDER", " Use CellInfoStrategyLteMin26 Subscriber " + context.subscriberId())
        // Returns before any cell lookup, so without a subscription no primary-cell state is
        // updated.
        if (context.subscriptionInfo() == null) return null

        var cellIdentity: CellIdentityLte?
        val cellInfoObj = NetworkUtils.findCellInfo(context.cellInfos(), CellTechnology.LTE)
        val state = context.currentServiceState()

        // On R and later the identity comes from the first registered entry with a cell identity;
        // a non-LTE identity becomes null through the safe cast.
        if (state != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use the first registered network that reports a cell identity
            var regInfo: NetworkRegistrationInfo? = null
            for (regNet in state.networkRegistrationInfoList) {
                if (regNet.isRegistered && regNet.cellIdentity != null) {
                    regInfo = regNet
                    break
                }
            }
            cellIdentity = regInfo?.cellIdentity as? CellIdentityLte
        } else {
            // Take the identity from the CellInfo
            cellIdentity = when {
                cellInfoObj is CellInfoCdma -> cellInfoObj.cellIdentity as CellIdentityLte
                cellInfoObj is CellInfoGsm -> cellInfoObj.cellIdentity as CellIdentityLte
                cellInfoObj is CellInfoLte -> cellInfoObj.cellIdentity
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfoObj is CellInfoNr -> cellInfoObj.cellIdentity as CellIdentityLte
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfoObj is CellInfoTdscdma -> cellInfoObj.cellIdentity as CellIdentityLte
                cellInfoObj is CellInfoWcdma -> cellInfoObj.cellIdentity as CellIdentityLte
                else -> null
            }
            // Validate that the CellIdentity matches the ServiceState
            if (cellIdentity != null && !NetworkUtils.matchesServiceState(state, cellIdentity.javaClass.simpleName)) {
                cellIdentity = null
            }
        }

        // Signal strength from CellInfo, only if it matches the cell identity
        val cellInfos = context.cellInfos()
        var css: CellSignalStrengthLte?
        if (cellInfos != null && !cellInfos.isEmpty()) {
            val cssInfo = NetworkUtils.findCellInfo(context.cellInfos(), CellTechnology.LTE)
            css = when {
                cssInfo is CellInfoCdma -> cssInfo.cellSignalStrength as CellSignalStrengthLte
                cssInfo is CellInfoGsm -> cssInfo.cellSignalStrength as CellSignalStrengthLte
                cssInfo is CellInfoLte -> cssInfo.cellSignalStrength
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cssInfo is CellInfoNr -> cssInfo.cellSignalStrength as CellSignalStrengthLte
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cssInfo is CellInfoTdscdma -> cssInfo.cellSignalStrength as CellSignalStrengthLte
                cssInfo is CellInfoWcdma -> cssInfo.cellSignalStrength as CellSignalStrengthLte
                else -> null
            }
            // On R and later, CellInfo strength is dropped unless its cell ID matches the resolved
            // identity, leaving only the live strength as a candidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && css != null) {
                val isValid = NetworkUtils.isCellInfoCiMatch(cssInfo, cellIdentity)
                if (!isValid) {
                    NetworkUtils.getLogger().v("MNSI_BUILDER", "NetworkUtils getSignalStrength isCellInfoCiMatch NO MATCH cannot use CellInfo for SignalStrength")
                    css = null
                }
            }
        } else {
            css = null
        }

        // Live SignalStrength
        var liveCss: CellSignalStrengthLte? = null
        // Live strength is read only on Q and later, taking the first LTE entry in the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val strengths = context.liveSignalStrength()?.cellSignalStrengths
            if (strengths != null) {
                for (s in strengths) {
                    if (s is CellSignalStrengthLte) { liveCss = s; break }
                }
            }
        }

        // pickSource sees both candidates plus the after-raw context; result.first is passed to
        // buildFromSignalStrength as its time argument.
        val result = pickSource(css, liveCss, context, afterRawContext)

        if (cellIdentity != null && result.second != null) {
            // Steps run in a fixed order: base record, LTE metrics, service state, location, then
            // completeness, so later steps can overwrite values from earlier ones.
            var mnsi = buildFromSignalStrength(context, result.first.toLong(), result.second!!)
            mnsi = fillLteMetrics(mnsi, result.second as CellSignalStrengthLte, cellIdentity, context)
            mnsi = NetworkUtils.applyServiceState(mnsi, context.cellInfos(), context.currentServiceState())
            mnsi = applyLocation(mnsi, location)
            mnsi = applyCompleteness(mnsi)
            mnsi.cellInfoType = CELLINFO_TYPE.LTE
            // The primary-cell record is stored before the usability check, so it is updated even
            // when this method then returns null.
            SDKState.getInstance().setPrimaryCellMNSI(mnsi)
            logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 has CI and SS")
            logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 ${mnsi}")
            if (isUsableRecord(mnsi)) {
                // hasValidLocation compares against the after-raw record: 1 when it passes, 2
                // otherwise.
                val type = if (hasValidLocation(mnsi, afterRawMnsi)) 1 else 2
                logger.v("MNSI_BUILDER", "CellInfoStrategyLteMin26 HAS_MIN_VALUES canBeSaved= " + "${type}")
                return Pair(type, mnsi)
            }
        }
        return null
    }

    /**
     * Requires both identity and strength from the same CellInfo; the record is timestamped with
     * the current wall-clock time, and applyCellInfo runs after fillLteMetrics so shared CellInfo
     * fields can overwrite them.
     */
    override fun buildFromCellInfo(context: MnsiBuildContext, cellInfo: CellInfo): MNSI? {
        // Extract cellIdentity and signal strength from the CellInfo
        val cellIdentity: CellIdentityLte? = when {
            cellInfo is CellInfoCdma -> cellInfo.cellIdentity as CellIdentityLte
            cellInfo is CellInfoGsm -> cellInfo.cellIdentity as CellIdentityLte
            cellInfo is CellInfoLte -> cellInfo.cellIdentity
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.cellIdentity as CellIdentityLte
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.cellIdentity as CellIdentityLte
            cellInfo is CellInfoWcdma -> cellInfo.cellIdentity as CellIdentityLte
            else -> null
        }
        val css: CellSignalStrengthLte? = when {
            cellInfo is CellInfoCdma -> cellInfo.cellSignalStrength as CellSignalStrengthLte
            cellInfo is CellInfoGsm -> cellInfo.cellSignalStrength as CellSignalStrengthLte
            cellInfo is CellInfoLte -> cellInfo.cellSignalStrength
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoNr -> cellInfo.cellSignalStrength as CellSignalStrengthLte
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo is CellInfoTdscdma -> cellInfo.cellSignalStrength as CellSignalStrengthLte
            cellInfo is CellInfoWcdma -> cellInfo.cellSignalStrength as CellSignalStrengthLte
            else -> null
        }

        if (cellIdentity == null || css == null) return null

        // Build base MNSI from signal strength
        var mnsi = buildFromSignalStrength(context, System.currentTimeMillis(), css)

        // Fill LTE-specific metrics
        mnsi = fillLteMetrics(mnsi, css, cellIdentity, context)

        // Apply shared CellInfo fields
        mnsi = NetworkUtils.applyCellInfo(mnsi, cellInfo)

        // CellConnectionStatus (API 28+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Connection status is read only on API 28 and later; on 26 and 27 it is left as
            // built.
            mnsi.cellConnectionStatus = cellInfo.cellConnectionStatus
        }

        mnsi.cellInfoType = CELLINFO_TYPE.LTE
        return mnsi
    }
}

/*
 * Reads the cells visible to a TelephonyManager and turns each platform CellInfo into a
 * CellTowerInfo. getSubscriptionCells calls collectSubscriptionCells. That function runs
 * collectCells once for each active subscription, or once with a null id when there are none.
 * collectCells maps each cell and adds its connection status, registration, subscription id and
 * timestamp. When no NR cell is among the results, it may append one NR entry built from
 * SignalStrength. DeviceCapabilities checks guard each API that depends on the platform version,
 * and the object keeps no state between calls.
 */
package io.draderia.sdk

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import android.telephony.SubscriptionInfo
import android.telephony.TelephonyManager
import androidx.work.impl.utils.c
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Gathers all visible cell towers from a [TelephonyManager] instance and maps them
 * to [CellTowerInfo] domain objects.
 */
internal object CellInfoCollector {

    /**
     * Iterates over active subscriptions and returns cell-tower info for each.
     * Returns `null` if no cells are found.
     */
    suspend fun getSubscriptionCells(
        telephonyManager: TelephonyManager,
        activeSubscriptionInfoList: List<SubscriptionInfo>?
    ): List<CellTowerInfo>? {
        val cells = collectSubscriptionCells(telephonyManager, activeSubscriptionInfoList)
        // An empty result becomes null, so callers never receive an empty list.
        return cells.takeIf { it.isNotEmpty() }
    }

    private suspend fun collectSubscriptionCells(
        telephonyManager: TelephonyManager,
        activeSubscriptionInfoList: List<SubscriptionInfo>?
    ): List<CellTowerInfo> {
        val subscriptions = activeSubscriptionInfoList
        // With a null or empty list, one pass runs on the given manager and every cell carries a
        // null subscriptionId.
        if (subscriptions.isNullOrEmpty()) {
            return collectCells(telephonyManager, null)
        }

        val cellTowerInfoList = mutableListOf<CellTowerInfo>()
        for (subscriptionInfo in subscriptions) {
            // If createForSubscriptionId throws, the original manager is used instead, so the same
            // cells can be added once for each such subscription, each tagged with a different id.
            val subTelephony = runCatching {
                telephonyManager.createForSubscriptionId(subscriptionInfo.subscriptionId)
            }.getOrNull() ?: telephonyManager
            cellTowerInfoList.addAll(
                collectCells(subTelephony, subscriptionInfo.subscriptionId)
            )
        }
        return cellTowerInfoList
    }

    private suspend fun collectCells(
        telephonyManager: TelephonyManager,
        subscriptionId: Int?
    ): List<CellTowerInfo> {
        // Any exception from reading allCellInfo is swallowed and treated like a null or empty
        // list, giving no cells.
        val allCellInfo = runCatching { telephonyManager.allCellInfo }.getOrNull()
        if (allCellInfo.isNullOrEmpty()) return emptyList()

        val cells = mutableListOf<CellTowerInfo>()
        for (cellInfo in allCellInfo) {
            // Cell types that mapCellInfo does not handle are skipped, not added with empty
            // fields.
            val mapped = mapCellInfo(cellInfo) ?: continue
            val connectionStatus = mapConnectionStatus(cellInfo)
            val isRegistered = cellInfo.isRegistered
            val timestamp = resolveTimestamp(cellInfo)
            cells.add(
                mapped.copy(
                    connectionStatus = connectionStatus,
                    registered = isRegistered,
                    subscriptionId = subscriptionId,
                    timestamp = timestamp,
                )
            )
        }

        val results = ArrayList(cells)
        // This is true when any mapped cell has type NR, whatever its registration or connection
        // status.
        val hasRegisteredOrPrimaryNr = results.any { it.type == RadioAccessTechnology.NR }
        if (results.isNotEmpty() && hasRegisteredOrPrimaryNr) {
            return results
        }

        // No NR cell was found in allCellInfo: fall back to SignalStrength.
        getSignalStrengthCell(telephonyManager, subscriptionId)?.let {
            results.add(it)
        }

        return results
    }

    private fun getSignalStrengthCell(
        telephonyManager: TelephonyManager,
        subscriptionId: Int?
    ): CellTowerInfo? {
        // Below Q, no fallback cell is produced and the results are returned unchanged.
        if (!DeviceCapabilities.isQOrNewer()) return null

        val signalStrength = runCatching { telephonyManager.signalStrength }.getOrNull() ?: return null
        val nrSignal = signalStrength.cellSignalStrengths
            .filterIsInstance<CellSignalStrengthNr>()
            .firstOrNull() ?: return null

        val fromNrSignal = NrCellMapper.INSTANCE.fromNrSignal(nrSignal)
        // An NR signal with neither a physical id nor a dBm value is dropped.
        if (fromNrSignal.physicalId == null && fromNrSignal.signalStrengthDbm == null) return null

        // The copy leaves timestamp as fromNrSignal set it, since there is no CellInfo here to
        // resolve one from.
        return fromNrSignal.copy(
            connectionStatus = ConnectionStatus.SECONDARY_SERVING,
            registered = false,
            subscriptionId = subscriptionId,
        )
    }

    /**
     * The first two branches are tried only on Q or newer and before the type checks. Any other
     * CellInfo subtype maps to null.
     */
    private fun mapCellInfo(cellInfo: CellInfo): CellTowerInfo? = when {
        DeviceCapabilities.isQOrNewer() && c.i(cellInfo) ->
            NrCellMapper.INSTANCE.fromNr(c.f(cellInfo))

        DeviceCapabilities.isQOrNewer() && c.h(cellInfo) ->
            TdscdmaCellMapper.INSTANCE.fromTdscdma(c.g(cellInfo))

        cellInfo is CellInfoCdma -> CdmaCellInfoMapper.INSTANCE.map(cellInfo)
        cellInfo is CellInfoGsm  -> GsmCellInfoMapper.INSTANCE.map(cellInfo)
        cellInfo is CellInfoLte  -> LteCellMapper.INSTANCE.fromLte(cellInfo)
        cellInfo is CellInfoWcdma -> WcdmaCellMapper.INSTANCE.fromWcdma(cellInfo)
        else -> null
    }

    private fun mapConnectionStatus(cellInfo: CellInfo): ConnectionStatus? {
        // Below S, the status stays null instead of being read from cellConnectionStatus.
        if (!DeviceCapabilities.isSOrNewer()) return null
        return ConnectionStatus.fromCode(cellInfo.cellConnectionStatus)
    }

    private suspend fun resolveTimestamp(cellInfo: CellInfo): Date? {
        val timestampMillis = if (DeviceCapabilities.hasTimestampMillis()) {
            cellInfo.timestampMillis
        } else {
            // The fallback value is in nanoseconds, for example 5_000_000_000 ns becomes 5000 ms.
            TimeUnit.NANOSECONDS.toMillis(cellInfo.timeStamp)
        }

        // A zero or negative value is reported as having no timestamp.
        if (timestampMillis <= 0) return null

        return TrueTime.dateAtElapsed(timestampMillis)
    }
}

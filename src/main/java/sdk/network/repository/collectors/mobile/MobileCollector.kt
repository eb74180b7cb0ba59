/*
 * Tracks the device's default mobile data subscription and keeps one SimCard value current using
 * telephony callbacks, a mobile-data settings observer, a subscription listener and an app-ops
 * watcher. getInstance must run first, because it stores the context and system services and
 * builds the initial SimCard that every other method copies from. collect registers the listeners,
 * onStop removes them and rebuilds the SimCard, and reset runs the two in that order. Each update
 * method replaces simCard with a modified copy and stamps lastUpdateElapsedRealtimeMs.
 * getMobileSnapshot re-reads SIM state, roaming, data state and network type, then returns the
 * SimCard with the age of the last update.
 */
package sdk.network.repository.collectors.mobile

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

import androidx.compose.ui.graphics.layer.PlatformCompatUtils

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.model.mobile.MobileDataState
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.mobile.SimCard
import sdk.data.model.mobile.SimState
import sdk.network.BaseCollector
import sdk.network.CollectorStatus
import sdk.network.MobileCellTelephonyCallback
import sdk.network.MobileTelephonyCallback
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

object MobileCollector : BaseCollector() {

    /**
     * A non-null value doubles as the "already initialized" marker in getInstance. Other methods
     * dereference it with !!, so they fail if getInstance has not run.
     */
    private var appContext: Context? = null
    private lateinit var telephonyManager: TelephonyManager

    private lateinit var connectivityCollector: ConnectivityCollector

    lateinit var subscriptionManager: SubscriptionManager
    lateinit var mainExecutor: Executor
    lateinit var subscriptionListener: SubscriptionManager.OnSubscriptionsChangedListener
    /**
     * Holds the TelephonyCallback on API 31+ or the PhoneStateListener on older releases,
     * whichever registerListener set last. unregisterListener checks the runtime type to choose
     * how to detach it.
     */
    var activeListeners: Any? = null

    lateinit var simCard: SimCard

    /**
     * collect sets this only after every listener is registered. onStop clears it with getAndSet,
     * so a second onStop does no cleanup.
     */
    private val isStarted = AtomicBoolean(false)
    private var phoneStatePermWatcher: AppOpsManager.OnOpChangedListener? = null
    private var dataConnectionObserver: ContentObserver? = null

    /**
     * Cached by updateSimCardDisplayInfo so that getCurrentNetworkType can later apply the display
     * override to an LTE reading.
     */
    private var lastDisplayInfo: TelephonyDisplayInfo? = null
    /**
     * Cached by updateSimCardServiceMetadata. getMobileSnapshot uses it to recompute the SIM
     * state, and readNonTerrestrialActive reads it. It stays null until the first service-state
     * callback.
     */
    private var lastServiceState: ServiceState? = null

    /** Default data sub id
     */
    private val defaultSubId = SubscriptionManager.getDefaultDataSubscriptionId()
    /**
     * A value of -1 means no update has been recorded yet, and getMobileSnapshot then reports
     * Long.MAX_VALUE as the latency.
     */
    private var lastUpdateElapsedRealtimeMs: Long = -1L

    /**
     * Checks run in a fixed order: an absent SIM wins, then airplane mode, then the registration
     * state. If reading simState throws SecurityException, the value becomes SIM_STATE_UNKNOWN and
     * the method falls through to the later checks.
     */
    private fun determineSimState(currentServiceState: ServiceState?): SimState {
        val simState = try {
            telephonyManager.simState
        } catch (_: SecurityException) {
            TelephonyManager.SIM_STATE_UNKNOWN
        }

        if (simState == TelephonyManager.SIM_STATE_ABSENT) {
            return SimState.SIM_STATE_ABSENT
        }

        val airplaneModeOn = Settings.Global.getInt(
            appContext!!.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0

        if (airplaneModeOn) {
            return SimState.SIM_STATE_PRESENT_AIRPLANE_MODE_ON
        }

        // With no service state yet, the result is SimState.UNKNOWN.
        val serviceStateVal = currentServiceState?.state
        return when (serviceStateVal) {
            ServiceState.STATE_IN_SERVICE -> SimState.STATE_IN_SERVICE
            ServiceState.STATE_OUT_OF_SERVICE -> SimState.STATE_OUT_OF_SERVICE
            ServiceState.STATE_EMERGENCY_ONLY -> SimState.STATE_EMERGENCY_ONLY
            ServiceState.STATE_POWER_OFF -> SimState.STATE_POWER_OFF
            else -> SimState.UNKNOWN
        }
    }

    /**
     * Builds a fresh SimCard from the given subscription's TelephonyManager.
     */
    private fun getInitializedSimCard(subTelephonyManager: TelephonyManager): SimCard {
        // Get SIM operator details
        val simOperator = subTelephonyManager.simOperator
        // MCC is the first three characters and MNC is the rest. For example, "310260" gives mcc
        // "310" and mnc "260". A string shorter than three characters leaves both empty.
        val mcc = if (simOperator.length >= 3) simOperator.take(3) else ""
        val mnc = if (simOperator.length >= 3) simOperator.substring(3) else ""

        // Check data roaming and connection status
        val isDataRoamingEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) subTelephonyManager.isDataRoamingEnabled else null
        // Reads the shared telephonyManager field rather than the parameter, so that field must be
        // assigned before this runs. Any exception yields null.
        val isDataConnected =
            try {
                telephonyManager.isDataEnabled
            } catch (_: Exception) {
                null
            }

        val connectionState = try {
            MobileDataState.fromInt(telephonyManager.dataState)
        } catch (_: Exception) {
            MobileDataState.UNKNOWN
        }

        // Get initial values from TelephonyManager
        val operatorName = subTelephonyManager.simOperatorName
        val countryIso = subTelephonyManager.simCountryIso

        val isRoaming = subTelephonyManager.isNetworkRoaming

        val currentNetworkType = getCurrentNetworkType()

        // Initial sim state
        val simStateVal = SimState.UNKNOWN

        // phoneType is fixed to GSM, the id is the default data subscription, cells start empty
        // and the SIM state starts UNKNOWN. Later callbacks and getMobileSnapshot fill these in.
        return SimCard(
            phoneType = TelephonyManager.PHONE_TYPE_GSM,
            subscriptionId = defaultSubId,
            carrierName = operatorName,
            mcc = mcc,
            mnc = mnc,
            callState = null,
            isNetworkTypeLegacy = true,
            simCountryIso = countryIso,
            dataRoamingEnabled = isDataRoamingEnabled,
            dataNetworkType = currentNetworkType,
            registeredCells = emptyList(),
            roaming = isRoaming,
            dataState = connectionState,
            dataConnectionEnabled = isDataConnected,
            simState = simStateVal,
        )
    }


    /**
     * Both checks must pass. The first requires ACCESS_FINE_LOCATION. The phone-state permission
     * is READ_BASIC_PHONE_STATE on API 33+ and READ_PHONE_STATE below that.
     */
    private fun hasPermissions(): Boolean {
        val coarseGranted =
            appContext!!.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!coarseGranted) return false

        val phonePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_BASIC_PHONE_STATE
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        val phoneStateGranted =
            appContext!!.checkSelfPermission(phonePermission) == PackageManager.PERMISSION_GRANTED

        return phoneStateGranted
    }


    /**
     * Watches the global "mobile_data" setting on the main looper. Every change calls
     * refreshDataRoamingEnabled with null.
     */
    private fun mobileDataOnObserver(context: Context) {
        val uri = Settings.Global.getUriFor("mobile_data")
        val handler = Handler(Looper.getMainLooper())

        val dataConnectionEnabledChangeObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                refreshDataRoamingEnabled(null)
            }
        }

        // Removes any earlier observer first, so that repeated registration through
        // updateListeners never stacks duplicate observers.
        dataConnectionObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        context.contentResolver.registerContentObserver(uri, false, dataConnectionEnabledChangeObserver)
        dataConnectionObserver = dataConnectionEnabledChangeObserver
    }


    /**
     * Returns null below API 35 or before any service state has arrived. Any Throwable raised
     * while reading the flag also gives null.
     */
    private fun readNonTerrestrialActive(): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return null
        return try {
            lastServiceState?.isUsingNonTerrestrialNetwork
        } catch (_: Throwable) { null }
    }

    // SubInfo refresh

    /** Some fields can't be updated via listeners, query them here.
     * The subscription id selects the TelephonyManager used for the dataRoamingEnabled field.
     */
    private fun refreshDataRoamingEnabled(subscriptionId: Int?) {
        // Below API 29 simCard is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // A null id clears dataRoamingEnabled instead of querying anything. The settings observer,
        // the subscription listener and getMobileSnapshot with an invalid default id all take this
        // path.
        if (subscriptionId == null) {
            simCard = simCard.copy(
                dataRoamingEnabled = null,
            )
            return
        }

        val dataRoamingEnabled =
            try {
                telephonyManager.createForSubscriptionId(subscriptionId).isDataRoamingEnabled
            } catch (_: Exception) {
                null
            }

        simCard = simCard.copy(
            dataRoamingEnabled = dataRoamingEnabled,
        )
    }

    // Telephony callbacks

    private fun registerListener(telephonyManager: TelephonyManager) {
        // Every registration and cell query here goes through a TelephonyManager bound to
        // defaultSubId.
        val telephonyManagerResolved = telephonyManager.createForSubscriptionId(defaultSubId)

        val cells: List<CellInfo>? =
            try {
                telephonyManagerResolved.allCellInfo
            } catch (_: SecurityException) {
                null
            }

        // Seeds the cell list before any callback fires. A SecurityException gives null, which
        // updateSimCardCells treats as an empty list.
        updateSimCardCells(cells)

        mobileDataOnObserver(appContext!!)

        // On API 31+ the callback class depends on whether READ_PHONE_STATE is currently granted.
        // The app-ops watcher in collect re-runs this when that grant changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @Suppress("DEPRECATION")
            val telephonyCallback =
                if (appContext!!.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    MobileCellTelephonyCallback()
                } else {
                    MobileTelephonyCallback()
                }

            telephonyManagerResolved.registerTelephonyCallback(
                mainExecutor,
                telephonyCallback,
            )
            activeListeners = telephonyCallback
        } else {

            // On older releases the listener is built and registered on the main dispatcher.
            // activeListeners is assigned inside this coroutine, so it is set only once the launch
            // has run.
            scope.launch(Dispatchers.Main) {

                @Suppress("DEPRECATION")
                val phoneStateListener = object : PhoneStateListener() {
                    override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>?) {
                        super.onCellInfoChanged(cellInfo)

                        // Ignores the list passed to the callback and re-queries allCellInfo. A
                        // SecurityException here gives an empty cell list.
                        updateSimCardCells(
                            try {
                                telephonyManagerResolved.allCellInfo
                            } catch (_: SecurityException) {
                                emptyList()
                            },
                        )
                    }
                }

                telephonyManagerResolved.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_INFO)
                activeListeners = phoneStateListener
            }
        }
    }

    /**
     * Every simCard update calls this so that getMobileSnapshot can report how old the data is.
     */
    fun resetLastUpdateTime() {
        lastUpdateElapsedRealtimeMs = SystemClock.elapsedRealtime()
    }

    /**
     * Detaches through the default telephonyManager. If activeListeners holds neither known type,
     * nothing happens.
     */
    private fun unregisterListener() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && activeListeners is TelephonyCallback) {
            val telephonyCallback = activeListeners as TelephonyCallback
            telephonyManager.unregisterTelephonyCallback(telephonyCallback)
        } else {
            if (activeListeners is PhoneStateListener) {
                telephonyManager.listen(activeListeners as PhoneStateListener, PhoneStateListener.LISTEN_NONE)
            }
        }

    }

    /** Re-registers the telephony listeners
     */
    fun updateListeners() {
        // Unregistering first prevents a second callback from being attached alongside the old
        // one.
        unregisterListener()
        registerListener(telephonyManager)
    }


    /**
     * Refreshes the cell list from allCellInfo and stamps the time through updateSimCardCells. On
     * API 29+ it then overlays the per-technology readings from signalStrength and stamps the time
     * again.
     */
    fun updateSignal(signalStrength: SignalStrength) {
        // refresh all cells
        updateSimCardCells(telephonyManager.allCellInfo)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each cell takes the first entry of cellSignalStrengths whose class matches its type
            // string. "NR" and "NR_NSA" both match CellSignalStrengthNr, and unknown types match
            // nothing, so those cells are kept unchanged.
            val cells = simCard.registeredCells

            // match by type
            val updatedCells = cells.map { cell ->
                // find match
                val matchingSignalStrength = signalStrength.cellSignalStrengths.find { ss ->
                    when (cell.type) {
                        "NR_NSA" -> ss is CellSignalStrengthNr
                        "NR" -> ss is CellSignalStrengthNr
                        "GSM" -> ss is CellSignalStrengthGsm
                        "LTE" -> ss is CellSignalStrengthLte
                        "CDMA" -> ss is CellSignalStrengthCdma
                        "WCDMA" -> ss is CellSignalStrengthWcdma
                        "TD-SCDMA" -> ss is CellSignalStrengthTdscdma
                        else -> false
                    }
                }

                // NR and LTE readings fill their technology-specific fields, and every other
                // technology updates only rssi from dbm. Each value passes through
                // PlatformCompatUtils.intOrNull.
                val updatedSignalStrength = matchingSignalStrength?.let { signalStrength ->
                    when (signalStrength) {
                        is CellSignalStrengthNr -> cell.copy(
                            rssi = PlatformCompatUtils.intOrNull(signalStrength.dbm),
                            ssRsrp = PlatformCompatUtils.intOrNull(signalStrength.ssRsrp),
                            ssRsrq = PlatformCompatUtils.intOrNull(signalStrength.ssRsrq),
                            ssSinr = PlatformCompatUtils.intOrNull(signalStrength.ssSinr),
                        )
                        is CellSignalStrengthLte -> cell.copy(
                            rssi = PlatformCompatUtils.intOrNull(signalStrength.dbm),
                            rsrp = PlatformCompatUtils.intOrNull(signalStrength.rsrp),
                            rsrq = PlatformCompatUtils.intOrNull(signalStrength.rsrq),
                            signalLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                PlatformCompatUtils.intOrNull(signalStrength.rssi)
                            } else {
                                null
                            },
                            sinr = PlatformCompatUtils.intOrNull(signalStrength.rssnr),
                            cqi = PlatformCompatUtils.intOrNull(signalStrength.cqi),
                        )
                        else -> cell.copy(
                            rssi = PlatformCompatUtils.intOrNull(signalStrength.dbm),
                        )
                    }
                }

                // If no matching signal strength found, return original cell
                updatedSignalStrength ?: cell
            }

            simCard = simCard.copy(registeredCells = updatedCells)

            // internal - incrementing timestamp
            resetLastUpdateTime()
        }
    }

    /**
     * Rebuilds registeredCells from the current simCard and the new list, with null treated as
     * empty, then stamps the time.
     */
    fun updateSimCardCells(cellInfoList: List<CellInfo>?) {
        simCard = simCard.copy(
            registeredCells = PlatformCompatUtils.buildCellInformationList(simCard, cellInfoList ?: emptyList()),
        )

        // internal - incrementing timestamp
        resetLastUpdateTime()
    }

    fun updateSimCardDisplayInfo(telephonyDisplayInfo: TelephonyDisplayInfo) {
        lastDisplayInfo = telephonyDisplayInfo
        // Below API 30 the override is OVERRIDE_NETWORK_TYPE_NONE.
        val overrideNetworkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            telephonyDisplayInfo.overrideNetworkType
        } else {
            TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE
        }

        val networkType = NetworkType.fromOverrideNetworkType(overrideNetworkType)

        // When the override maps to UNKNOWN, simCard and the timestamp stay as they are. The
        // display info is still cached for getCurrentNetworkType.
        if (networkType != NetworkType.UNKNOWN) {
            simCard = simCard.copy(
                isNetworkTypeLegacy = true,
                dataNetworkType = networkType,
            )

            // internal - incrementing timestamp
            resetLastUpdateTime()
        }
    }

    /** for both global network type & connectivity status
     */
    fun updateSimCardNetworkType(networkType: Int, state: Int) {
        // Get the updated network type and data state
        try {
            // Re-reads the network type and data state from TelephonyManager. If either read
            // throws, simCard and the timestamp are left unchanged.
            simCard = simCard.copy(
                isNetworkTypeLegacy = true,
                dataNetworkType = getCurrentNetworkType(),
                dataState = MobileDataState.fromInt(telephonyManager.dataState)
            )

            // internal - incrementing timestamp
            resetLastUpdateTime()
        } catch (_: Exception) {
            // Do nothing
        }
    }

    /**
     * The SIM state is updated before the other service fields so that it reflects this service
     * state rather than the cached one.
     */
    fun updateSimCardServiceMetadata(serviceState: ServiceState) {
        lastServiceState = serviceState

        // first, update sim state
        simCard = simCard.copy(
            simState = determineSimState(serviceState),
        )

        // deeper info about service state

        val duplexMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below API 28 the duplex mode and bandwidth list fall back to UNKNOWN and empty.
            DuplexMode.fromInt(serviceState.duplexMode)
        } else {
            DuplexMode.UNKNOWN
        }

        try {
            telephonyManager.networkOperator
        } catch (_: Exception) {
        }

        // Carrier name, service status and roaming come from the service state, replacing the
        // values read from the SIM at initialization.
        simCard = simCard.copy(
            isNetworkTypeLegacy = true,
            carrierName = serviceState.operatorAlphaLong,

            serviceStatus = ServiceStatus.fromInt(serviceState.state),
            roaming = serviceState.roaming,
            duplexMode = duplexMode,

            bandwidthsAMHz = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                serviceState.cellBandwidths.toList()
            } else {
                emptyList()
            },
        )

        // internal - incrementing timestamp
        val cells: List<CellInfo>? = try {
            telephonyManager.allCellInfo
        } catch (_: Exception) {
            null
        }
        // updateSimCardCells stamps the time itself. The else branch makes sure the time is still
        // stamped when the cell query fails.
        if (cells != null) {
            updateSimCardCells(cells)
        } else {
            resetLastUpdateTime()
        }
    }

    /**
     * Returns early when already started or when permissions are missing. Otherwise it adds the
     * subscription listener, registers the telephony listeners and, on API 31+, watches the
     * phone-state op, then marks the collector started.
     */
    override suspend fun collect(): CollectorStatus {
        if (isStarted.get()) {
            return CollectorStatus.STARTED
        }

        if (!hasPermissions()) {
            return CollectorStatus.MISSING_PERMISSIONS
        }

        // Listen for SIM changes
        withContext(Dispatchers.Main) {
            // This listener is created and added on the main dispatcher because the no-argument
            // listener binds to the calling thread's looper. Subscription changes only clear
            // dataRoamingEnabled.
            val listener = object : SubscriptionManager.OnSubscriptionsChangedListener() {
                override fun onSubscriptionsChanged() {
                    refreshDataRoamingEnabled(null)
                }
            }
            subscriptionManager.addOnSubscriptionsChangedListener(listener)
            subscriptionListener = listener
        }

        updateListeners()

        // Re-register the listeners whenever the phone state permission changes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val appOps = appContext!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Any change to this app's READ_PHONE_STATE op re-registers the telephony listeners on
            // the main thread, so the callback class follows the current grant.
            val listener = AppOpsManager.OnOpChangedListener { _, _ ->
                scope.launch(Dispatchers.Main) { updateListeners() }
            }
            appOps.startWatchingMode(
                AppOpsManager.OPSTR_READ_PHONE_STATE, appContext!!.packageName, listener
            )
            phoneStatePermWatcher = listener
        }

        // Set last, so a collect call that returns MISSING_PERMISSIONS leaves the collector
        // unstarted and can be retried.
        isStarted.set(true)
        return CollectorStatus.STARTED
    }


    /**
     * Any exception from dataNetworkType yields UNKNOWN. Only an LTE reading can be replaced, and
     * only by a non-UNKNOWN override from the cached display info. For example, LTE with an
     * override that maps to an NR type returns that NR type.
     */
    fun getCurrentNetworkType(): NetworkType {
        val networkType = try {
            NetworkType.fromInt(telephonyManager.dataNetworkType)
        } catch (_: Exception) {
            NetworkType.UNKNOWN
        }

        if (networkType == NetworkType.LTE) {
            // We might have connection type override
            val overrideNetworkType =
                lastDisplayInfo?.let { NetworkType.fromOverrideNetworkType(it.overrideNetworkType) }
                    ?: NetworkType.UNKNOWN
            if (overrideNetworkType != NetworkType.UNKNOWN) {
                return overrideNetworkType
            }
        }

        return networkType
    }

    /**
     * Initializes only on the first call. Later calls ignore their arguments and return the same
     * object.
     */
    fun getInstance(
        appContext: Context,
        connectivityCollector: ConnectivityCollector,
    ): MobileCollector {
        if (this.appContext == null) {
            this.appContext = appContext

            this.subscriptionManager = appContext.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            ) as SubscriptionManager

            val telephonyManager =
                appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Assigned before getInitializedSimCard runs, because that method and
            // getCurrentNetworkType read this lateinit field. Reversing the order would throw
            // UninitializedPropertyAccessException.
            this.telephonyManager = telephonyManager

            this.connectivityCollector = connectivityCollector

            this.simCard = getInitializedSimCard(telephonyManager)

            this.mainExecutor = androidx.arch.core.executor.d.a(appContext)
        }

        return this
    }

    fun getMobileSnapshot(): MobileSnapshot {
        // An invalid default data subscription becomes null. That null is reported in the snapshot
        // and clears dataRoamingEnabled below.
        val activeSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
            .takeUnless { it == SubscriptionManager.INVALID_SUBSCRIPTION_ID }

        simCard = simCard.copy(
            simState = determineSimState(lastServiceState),
        )

        // first - refresh dataRoamingEnabled
        refreshDataRoamingEnabled(activeSubscriptionId)

        // update data network type & state
        try {
            // If reading dataState throws, neither the data state nor the network type is updated.
            simCard = simCard.copy(
                dataState = MobileDataState.fromInt(telephonyManager.dataState),
            )
            simCard = simCard.copy(
                dataNetworkType = getCurrentNetworkType(),
            )
        } catch (_: Exception) {
        }

        // For example, a last update at 10000 ms with elapsedRealtime at 12500 ms gives 2500. A
        // negative difference is clamped to 0, and with no update ever recorded the result is
        // Long.MAX_VALUE.
        val latencyToLastSignal = if (lastUpdateElapsedRealtimeMs >= 0) {
            (SystemClock.elapsedRealtime() - lastUpdateElapsedRealtimeMs).takeIf { it >= 0 } ?: 0L
        } else {
            Long.MAX_VALUE
        }

        // cells is always empty here. Cell data travels inside simCard.registeredCells, and
        // isMetered comes from the connectivity collector's mobile info.
        return MobileSnapshot(
            activeSubscriptionId = activeSubscriptionId,
            simCard = simCard,
            cells = emptyList(),
            latencyToLastSignal = latencyToLastSignal,
            isMetered = connectivityCollector.currentConnectivityInfo.mobileInfo?.isMetered,
            isUsingNonTerrestrialNetwork = readNonTerrestrialActive(),
        )
    }


    /**
     * Removes the listeners that collect added and rebuilds simCard from scratch, discarding cells
     * and service data gathered while running.
     */
    override suspend fun onStop() {
        // Returns early when not started, so the cleanup runs at most once per successful collect.
        if (!isStarted.getAndSet(false)) {
            return
        }

        // Cleaning up the subscription listener
        subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionListener)

        // Stop telephony updates; collect registers them again
        unregisterListener()

        // unregister permission listener
        phoneStatePermWatcher?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val appOps = appContext!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                appOps.stopWatchingMode(it)
            }
            phoneStatePermWatcher = null
        }

        simCard = getInitializedSimCard(telephonyManager)
    }

    /**
     * Stops and then starts again. collect still returns MISSING_PERMISSIONS if permissions were
     * revoked, leaving the collector stopped.
     */
    override suspend fun reset() {
        onStop()
        collect()
    }
}

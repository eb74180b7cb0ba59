/*
 * Registers a PhoneStateListener with the TelephonyManager when the hub starts and unregisters it
 * on reset, picking the event mask from device checks and the READ_PHONE_STATE permission. Events
 * reach a lazily built PhoneStateForwarder, whose handlers come back through runSafely onto the
 * injected executor and then to the hub's notify methods via b, c and d. A null TelephonyManager
 * turns both start and reset into no-ops.
 */
package com.cyleren.sdk.data.telephony

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.appcompat.widget.a
import androidx.compose.animation.core.e1
import com.google.android.exoplayer2.util.v
import com.cyleren.ConfigStore
import com.cyleren.PhoneStateSource
import com.cyleren.TelephonyListenerHub
import java.util.concurrent.Executor

internal class TelephonyPhoneStateListener(
    private val telephonyManager: TelephonyManager?,
    private val deviceInfo: a,
    private val permissionChecker: e1,
    phoneStateSource: PhoneStateSource,
    private val settings: ConfigStore,
    private val executor: Executor,
    private val handler: v
) : TelephonyListenerHub(handler) {

    private val phoneStateListener: PhoneStateListener by lazy {
        // The forwarder hands each event onStart listens to (service state, signal strengths,
        // display info) to runSafely, so it runs on the executor, and a failed submission never
        // throws back into the telephony callback.
        PhoneStateForwarder(this)
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        // Display info changes join the mask only on the branch that allows them: the d() branch
        // needs the skip setting to be true or READ_PHONE_STATE, the f() branch needs the
        // permission, and otherwise an SDK level c from P up to but not including R adds them with
        // no permission check. For example c = 29, with d() and f() false, gives all three events.
        val events =
            if (deviceInfo.d()) {
                // The setting is compared with true, so a null value counts as not skipping the
                // check.
                if (settings.skipPhoneStatePermissionCheck == true || permissionChecker.e(READ_PHONE_STATE)) {
                    PhoneStateListener.LISTEN_SERVICE_STATE or
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or
                            PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                } else {
                    PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                }
            } else {
                if (deviceInfo.f()) {
                    if (permissionChecker.e(READ_PHONE_STATE)) {
                        PhoneStateListener.LISTEN_SERVICE_STATE or
                                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or
                                PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                    } else {
                        PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                    }
                } else if (deviceInfo.c in Build.VERSION_CODES.P..<Build.VERSION_CODES.R) {
                    PhoneStateListener.LISTEN_SERVICE_STATE or
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS or
                            PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                } else {
                    PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                }
            }
        if (permissionChecker.e(ACCESS_FINE_LOCATION)) {
            permissionChecker.e(READ_PHONE_STATE)
        }
        // The same lazy listener instance is passed on every start, and it is the one onReset
        // later hands to listen with LISTEN_NONE.
        telephonyManager?.listen(phoneStateListener, events)
    }

    @SuppressLint("MissingPermission")
    override fun onReset() {
        // Reading phoneStateListener here builds the forwarder if onStart never ran, and
        // LISTEN_NONE then asks for no events for it.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /** The phone state callbacks the forwarder hands on, each to the hub's listeners. */
    fun b(location: CellLocation) = notifyCellLocationChanged(location)

    fun c(state: ServiceState) = onServiceStateChanged(state)

    fun d(strength: SignalStrength) = updateSignalStrength(strength)

    /** Cell info is not among the events onStart listens to, and the hub keeps no listener for it. */
    fun g(cellInfo: List<CellInfo>) {
    }

    /**
     * Only the execute call is inside runCatching, so a rejected submission is dropped silently,
     * while an exception from body is caught here only if the executor runs body during execute
     * itself.
     */
    fun runSafely(body: () -> Any?) {
        runCatching {
            executor.execute { body() }
        }
    }
}

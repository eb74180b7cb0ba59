/*
 * Polls once a second, after syncing trueTimeSource, reading telephony and telecom state into
 * VoiceCallMonitor's shared fields and driving a call record through startCall, updateCallTiming
 * and persistVoiceCall. After a persist, collecting holds off a new start until no call is seen or
 * a managed call appears.
 */
package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sdk.data.enums.mobile.NetworkType
import sdk.data.model.voice.CallState
import sdk.data.model.voice.CallType

internal suspend fun CoroutineScope.callStatePolling() {
    with(VoiceCallMonitor) {
        var hasActiveCall: Boolean
        var inCall: Boolean
        var callType: CallType?

        trueTimeSource.syncTime()

        while (true) {
            callState = CallState.fromInt(telephonyManager.callState)
            networkType = NetworkType.fromInt(telephonyManager.voiceNetworkType)
            callType = getCallType2()
            // A call counts as present if either check finds one, so an IDLE state with VOIP_CALL
            // still gives true.
            inCall = (callState != CallState.CALL_STATE_IDLE || callType != CallType.NONE)
            hasActiveCall = telecomManager.isInManagedCall

            if (collecting) {
                if (!inCall) {
                    collecting = false
                    resetState()
                } else {
                    if (hasActiveCall) {
                        collecting = false
                        resetState()
                    } else {
                        // Keep waiting while the previous call is still going on outside the telecom stack
                        delay(1000)
                        continue
                    }
                }
            }

            if (inCall) {
                if (!initialized) {
                    startCall(callType)
                }
            }

            if (initialized) {
                when (currentCallType) {
                    CallType.REGULAR_CALL, CallType.WIFI_CALL -> {}
                    CallType.VOIP_CALL -> {
                        // For VoIP records the managed-call check alone is not enough, so a
                        // detected call type also keeps the record open.
                        hasActiveCall = hasActiveCall || callType != CallType.NONE
                    }
                    CallType.NONE -> hasActiveCall = false
                }
                if (hasActiveCall) {
                    updateCallTiming()
                    snapshot.duration
                } else {
                    persistVoiceCall()
                    initialized = false
                    previousNetworkType = networkType

                    // Stays true while a call is still detected, so the next pass waits instead of
                    // starting a second record.
                    collecting = inCall

                    if (!inCall) {
                        resetState()
                    }

                    snapshot.duration
                }
            }

            delay(1000)
        }
    }
}

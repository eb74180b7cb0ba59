/*
 * Maps an Android ServiceState state code to a labelled status whose toString returns its display
 * label.
 */
package sdk.data.enums.mobile

import android.telephony.ServiceState

enum class ServiceStatus(val label: String) {
    IN_SERVICE("In Service"),
    OUT_OF_SERVICE("Out of Service"),
    EMERGENCY_ONLY("Emergency Only"),
    POWER_OFF("Power Off"),
    UNKNOWN("Unknown");

    override fun toString() = label

    companion object {
        /**
         * A null or any code other than the four matched ServiceState constants falls through to
         * UNKNOWN, so this never returns null.
         */
        fun fromInt(state: Int?): ServiceStatus {
            return when (state) {
                ServiceState.STATE_IN_SERVICE -> IN_SERVICE
                ServiceState.STATE_OUT_OF_SERVICE -> OUT_OF_SERVICE
                ServiceState.STATE_EMERGENCY_ONLY -> EMERGENCY_ONLY
                ServiceState.STATE_POWER_OFF -> POWER_OFF
                else -> UNKNOWN
            }
        }
    }
}

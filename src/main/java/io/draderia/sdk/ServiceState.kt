package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Reports the current status of a mobile network operator (MNO)
 */
enum class ServiceState {
    /**
     * no radio, or sim pin locked, etc.
     */
    @SerializedName("ABSENT")
    ABSENT,

    /**
     * Airplane mode indication.
     */
    @SerializedName("AIRPLANE_MODE")
    AIRPLANE_MODE,

    /**
     * Only emergency call allowed
     */
    @SerializedName("EMERGENCY_ONLY")
    EMERGENCY_ONLY,

    /**
     * Normal operation condition, the phone is registered
     * with an operator, either in home network or in roaming.
     */
    @SerializedName("IN_SERVICE")
    IN_SERVICE,

    /**
     * Each SerializedName pins the JSON string, so renaming a constant in code does not change
     * what Gson reads or writes.
     */
    @SerializedName("OUT_OF_SERVICE")
    OUT_OF_SERVICE,

    @SerializedName("POWER_OFF")
    POWER_OFF,

    /**
     * Service state is unknown.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN
}

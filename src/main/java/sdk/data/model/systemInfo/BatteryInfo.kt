package sdk.data.model.systemInfo

/**
 * Battery state from the sticky battery intent and BatteryManager; null where neither reports it.
 */
data class BatteryInfo(
    val batteryLevel: Int?,
    val level: Int?,
    val scale: Int?,
    val isCharging: Boolean?,
    val status: Int?,
    val plugged: Int?,
    val health: Int?,
    val temperature: Float?,
    val voltage: Int?,
    val technology: String?,
    val present: Boolean?,
    val isPowerSave: Boolean?,
    val chargeCounter: Int?,
    val currentNow: Int?,
    val currentAvg: Int?,
    val energyCounter: Long?
)

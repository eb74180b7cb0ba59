package sdk.data.model.systemInfo

/**
 * Battery, device, memory and thermal state at the time of a speed test.
 */
data class SystemInfo(
    val battery: BatteryInfo,
    val general: GeneralInfo,
    val memory: MemoryInfo,
    val thermal: ThermalInfo
)

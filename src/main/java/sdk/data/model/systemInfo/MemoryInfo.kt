package sdk.data.model.systemInfo

/**
 * Device RAM and this process's memory use, in bytes (RAM) and kB (PSS and heaps).
 */
data class MemoryInfo(
    val totalRam: Long,
    val availableRam: Long,
    val isLowRam: Boolean,
    val memoryClass: Int,
    val largeMemoryClass: Int,
    val totalPssKb: Int,
    val javaHeapKb: Int,
    val nativeHeapKb: Int,
    val otherPssKb: Int
)

package sdk.data.enums.mobile

/**
 * Duplex mode of a cell: FDD (1), TDD (2) or unknown.
 */
enum class DuplexMode(val label: String) {
    UNKNOWN("Unknown"),
    FDD("FDD"),
    TDD("TDD");

    /**
     * The string form is the label, e.g. "Unknown", not the constant name.
     */
    override fun toString() = label

    companion object {
        /**
         * Only 1 and 2 map to FDD and TDD; null or anything else gives UNKNOWN.
         */
        fun fromInt(mode: Int?): DuplexMode {
            return when (mode) {
                1 -> FDD
                2 -> TDD
                else -> UNKNOWN
            }
        }
    }
}

package com.cyleren

/** A location the SDK stored: where, how exact, when and from which provider. */
data class LocationRecord(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val time: Long,
    val provider: String,
) {
    /** A location with a time and a position other than 0,0. */
    fun isValid(): Boolean = time > 0 && !(latitude == 0.0 && longitude == 0.0)

    /** The place of the provider in the configured order; unknown providers rank last. */
    fun rank(locationOptions: List<String>): Int {
        val index = locationOptions.indexOf(provider)
        return if (index < 0) locationOptions.size else index
    }

    companion object {
        /** A copy of the record; a clear bit 0 or 1 of mask takes the given latitude or longitude. */
        @JvmStatic
        fun withDefaults(record: LocationRecord, latitude: Double, longitude: Double, mask: Int): LocationRecord =
            record.copy(
                latitude = if (mask and 1 == 0) latitude else record.latitude,
                longitude = if (mask and 2 == 0) longitude else record.longitude,
            )
    }
}

package com.cyleren

import android.telephony.ServiceState

/**
 * The service state reader of [ServiceStateReader]'s variant 2 (written from that caller): where
 * the parcel layout is not one the other variants skip through, the value they read (the int
 * parcelled after the cell bandwidths, the NR frequency range) is asked of the service state's own
 * getter; null when there is no state or the platform refuses the call.
 */
object DefaultServiceStateReader {
    @JvmStatic
    fun read(reader: ServiceStateReader, state: ServiceState?): Int? {
        if (state == null) return null
        return try {
            ServiceState::class.java.getMethod("getNrFrequencyRange").invoke(state) as Int
        } catch (ignored: Exception) {
            null
        }
    }
}

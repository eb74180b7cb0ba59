package com.cyleren

import android.telephony.ServiceState

/** Reads one value out of a service state (null when it cannot be read). */
interface ServiceStateStrategy {
    fun extract(state: ServiceState?): Int?
}

package com.cyleren

import android.telephony.NetworkRegistrationInfo

/** Reads one value out of a network registration (null when it cannot be read). */
interface RegistrationInfoReader {
    fun readRegistrationValue(info: NetworkRegistrationInfo): Int?
}

package com.cyleren

/** Turns one measured value (a cell, a Wi-Fi network, a test result) into its report fields. */
fun interface PhoneStateSource {
    fun transform(value: Any?): Any?
}

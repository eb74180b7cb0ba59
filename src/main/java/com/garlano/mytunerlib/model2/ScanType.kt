package com.garlano.mytunerlib.model2

/** What a nearby scan looks for (the scan types the settings name). */
enum class ScanType {
    COMMAND_STOP,
    CONNECTING_DATE,
    COUNTRY_CHANGED,
    BLUETOOTH,
    WIFI,
}

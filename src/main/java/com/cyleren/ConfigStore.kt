package com.cyleren

/** Settings of the SDK's telephony collection; null leaves a setting unset. */
open class ConfigStore {
    var skipPhoneStatePermissionCheck: Boolean? = null
}

package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** What MibeFen found on one ad: the block and report reasons and which ad it was. */
class AdIncidentInfo @JvmOverloads constructor(
    val blockReasons: Array<AdBlockReason> = emptyArray(),
    val reportReasons: Array<AdBlockReason> = emptyArray(),
    var shouldLoadNewAd: Boolean = false,
    val userDefineApp: String? = null,
    val userDefineDomain: String? = null,
) {
    var view: Any? = null
    var adFormat: AdFormat? = null
    var unitId: String? = null
    var adNetwork: AdSdk? = null
    var creativeId: String? = null
}

package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.diagnostic.AHAdAnalyzedResult

/** The result of one ad's analysis, with the ad it is about: its view, format, unit and network. */
class AdAnalyzedInfo(val result: AHAdAnalyzedResult) {
    var view: Any? = null
    var adFormat: AdFormat? = null
    var unitId: String? = null
    var adNetwork: AdSdk? = null
}

package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.adformat.AdFormat

/** An in-app bidder's objects for a mediation ad unit of a format: Amazon's, Nimbus's and Prebid's bid. */
interface InAppBidding {
    fun getAmazonObject(adFormat: AdFormat, mediationAdUnitId: String): Any?

    fun getNimbusObject(adFormat: AdFormat, mediationAdUnitId: String): Any?

    fun getPrebidObject(adFormat: AdFormat, mediationAdUnitId: String): Any?
}

package com.mibefen.sdk.engine.adnetworks.inappbidding

import com.mibefen.sdk.engine.AdSdk

/** The in-app bidder whose bid filled an ad, and the bid object it handed over. */
class InAppBidding(val bidder: AdSdk, val bidObject: Any?)

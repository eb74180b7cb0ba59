// Stand-in for the Pangle SDK's bidding token request (an ad network, not served
// here): what the token is asked for.
package com.bytedance.sdk.openadsdk.api.bidding

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize

class PAGBiddingRequest {
    var adxId: String? = null
    var slotId: String? = null
    var bannerSize: PAGBannerSize? = null
}

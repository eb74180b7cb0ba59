package io.cloudx.sdk.internal.bid

import android.os.Bundle
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.renderer.CreativeType

/**
 * One bid of a bid response. [revenue] is what one impression earns (the CPM price / 1000);
 * [rank] orders the bids of an auction, 1 first.
 */
data class Bid(
    val id: String,
    val adm: String,
    val price: Double,
    val rank: Int,
    val adNetwork: AdNetwork,
    val networkNameRaw: String,
    val networkPlacement: String?,
    val adapterExtras: Bundle,
    val creativeType: CreativeType?,
    val mtype: OpenRtbMarkupType?,
    val playerConfig: PlayerConfig?,
    val adomain: List<String>?,
    val bidPayload: String,
    val arbiterBidPayload: String?,
) {
    val revenue: Double get() = price / 1000.0
}

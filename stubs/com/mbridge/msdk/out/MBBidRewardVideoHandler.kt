// Stand-in for the Mintegral (MBridge) SDK's bidding handlers (an ad network, not
// served here), as CloudX's Mintegral adapters call them: a handler loads the bid token it is given
// (blank: no fill) and tells its listener; shown, the ad plays in MBridge's common activity (the
// stand-in ad screen), which reports the show and, when it goes, the complete view and the close.
// The shared part is MBridgeBidHandler.java.
package com.mbridge.msdk.out

import android.content.Context

interface RewardVideoListener {
    fun onLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadSuccess(ids: MBridgeIds?)
    fun onVideoLoadFail(ids: MBridgeIds?, errorMessage: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onShowFail(ids: MBridgeIds?, errorMessage: String?)
    fun onVideoAdClicked(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onEndcardShow(ids: MBridgeIds?)
}

class MBBidRewardVideoHandler(context: Context, placementId: String, unitId: String) :
    MBridgeBidHandler(context, placementId, unitId) {
    private var listener: RewardVideoListener? = null

    fun setRewardVideoListener(listener: RewardVideoListener?) {
        this.listener = listener
    }

    override fun loaded() {
        listener?.onLoadSuccess(ids)
        listener?.onVideoLoadSuccess(ids)
    }

    override fun loadFailed(message: String) {
        listener?.onVideoLoadFail(ids, message)
    }

    override fun shown() {
        listener?.onAdShow(ids)
    }

    override fun showFailed(message: String) {
        listener?.onShowFail(ids, message)
    }

    override fun closed(rewardInfo: RewardInfo) {
        listener?.onVideoComplete(ids)
        listener?.onAdClose(ids, rewardInfo)
    }
}

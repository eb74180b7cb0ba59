// Stand-in for the Mintegral (MBridge) SDK's bidding interstitial (not served here),
// on the shared bid handler (com/mbridge/msdk/out/MBridgeBidHandler.java): it loads the bid
// token (blank: no fill), shows it in the stand-in ad screen and reports the show and the close.
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeBidHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

interface NewInterstitialListener {
    fun onLoadCampaignSuccess(ids: MBridgeIds?)
    fun onResourceLoadSuccess(ids: MBridgeIds?)
    fun onResourceLoadFail(ids: MBridgeIds?, error: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onVideoComplete(ids: MBridgeIds?)
    fun onEndcardShow(ids: MBridgeIds?)
    fun onAdClicked(ids: MBridgeIds?)
    fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?)
    fun onShowFail(ids: MBridgeIds?, error: String?)
    fun onAdCloseWithNIReward(ids: MBridgeIds?, rewardInfo: RewardInfo?)
}

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) :
    MBridgeBidHandler(context, placementId, unitId) {
    private var listener: NewInterstitialListener? = null

    fun setInterstitialVideoListener(listener: NewInterstitialListener?) {
        this.listener = listener
    }

    override fun loaded() {
        listener?.onLoadCampaignSuccess(ids)
        listener?.onResourceLoadSuccess(ids)
    }

    override fun loadFailed(message: String) {
        listener?.onResourceLoadFail(ids, message)
    }

    override fun shown() {
        listener?.onAdShow(ids)
    }

    override fun showFailed(message: String) {
        listener?.onShowFail(ids, message)
    }

    override fun closed(rewardInfo: RewardInfo) {
        listener?.onAdClose(ids, rewardInfo)
    }
}

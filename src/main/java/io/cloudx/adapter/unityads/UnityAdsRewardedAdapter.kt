/*
 * Wraps a Unity Ads rewarded ad behind the CloudX rewarded adapter contract, using the same load,
 * ready and show flow as the interstitial adapter. load checks initialization and the placement ID
 * from the server extras, then loads the bid markup and stores the resulting ad, which expiry or
 * destroy clear. show plays the stored ad and records whether Unity Ads granted the reward. On
 * completion it delivers the constructor-supplied reward before the hidden event. show must follow
 * a successful load, otherwise it reports a not-ready error.
 */
package io.cloudx.adapter.unityads

import android.os.Bundle
import com.unity3d.ads.LoadConfiguration
import com.unity3d.ads.LoadListener
import com.unity3d.ads.MediationInfo
import com.unity3d.ads.RewardedAd
import com.unity3d.ads.RewardedShowListener
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.ShowFinishState
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener

/**
 * The reward passed in here is the object delivered to onUserRewarded on each rewarded show; the
 * Unity reward callback only sets a flag.
 */
internal class UnityAdsRewardedAdapter(
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXRewardedAdapter() {

    /**
     * Non-null only between a successful load and expiry or destroy; isAdReady and show both read
     * this field.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Rebuilt on each access from the mediation name, the host SDK version and AdapterVersion.
     */
    private val mediationInfo: MediationInfo
        get() = MediationInfo("cloudx", sdkVersion, AdapterVersion)

    override fun destroy() {
        logger.d("Destroying rewarded ad")
        rewardedAd = null
        // Clearing the listener makes later Unity callbacks, including a pending reward or
        // completion, reach no CloudX listener.
        listener = null
    }

    override fun isAdReady(): Boolean {
        return rewardedAd != null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Initialization is checked before the placement ID; each failed check sends one error and
        // returns before any Unity Ads call.
        if (!UnityAds.isInitialized()) {
            logger.e("Unity Ads SDK not initialized")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_NOT_INITIALIZED,
                    "Unity Ads SDK not initialized"
                )
            )
            return
        }

        val placementId = serverExtras.getUnityAdsPlacementId()
        // A missing ID and an empty ID are both rejected with ADAPTER_INVALID_SERVER_EXTRAS.
        if (placementId.isNullOrEmpty()) {
            logger.e("Unity Ads placement ID is null or empty")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Unity Ads placement ID is null or empty"
                )
            )
            return
        }

        logger.d("Loading rewarded ad for Unity Ads placement: $placementId")

        val loadConfig = LoadConfiguration.Builder(placementId!!)
            .withAdMarkup(adm)
            .withMediationInfo(mediationInfo)
            .build()

        RewardedAd.load(loadConfig, object : LoadListener<RewardedAd> {
            override fun onAdLoaded(unityAd: RewardedAd?, error: UnityAdsError?) {
                // Success needs a non-null ad and a null error together; any other combination
                // goes to the error branch.
                if (unityAd != null && error == null) {
                    logger.d("Rewarded ad loaded for Unity Ads placement: $placementId")
                    this@UnityAdsRewardedAdapter.rewardedAd = unityAd
                    // Expiry drops the stored ad, so a later show reports ADAPTER_AD_NOT_READY
                    // instead of playing it.
                    unityAd.setOnAdExpired {
                        logger.d("Rewarded ad expired for Unity Ads placement: $placementId")
                        this@UnityAdsRewardedAdapter.rewardedAd = null
                    }
                    listener?.onAdLoaded()
                } else {
                    logger.e("Rewarded ad failed to load for Unity Ads placement $placementId: ${error?.message}")
                    // Without a Unity error object, for example a null ad with a null error, a
                    // generic ADAPTER_INTERNAL_ERROR is sent so the listener still gets a failure.
                    listener?.onAdError(
                        error?.toCloudXError()
                            ?: toCloudXError(
                                CloudXErrorCode.ADAPTER_INTERNAL_ERROR,
                                "[Unity Ads] Unknown load error"
                            )
                    )
                }
            }
        })
    }

    override fun show(params: CloudXAdapterShowParams) {
        // The local copy allows a smart cast and protects the show call from the expiry callback
        // clearing the field after the check.
        val rewardedAd = this.rewardedAd
        if (rewardedAd == null) {
            logger.w("Rewarded ad not ready to show")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_AD_NOT_READY,
                    "Rewarded ad is not loaded or ready to play"
                )
            )
            return
        }

        logger.d("Showing rewarded ad")

        val showConfig = ShowConfiguration.Builder().build()
        // This flag is local to one show call and captured by the listener, so each show starts
        // unrewarded and one show's reward cannot carry into another.
        var rewarded = false

        rewardedAd.show(params.activity, showConfig, object : RewardedShowListener {
            override fun onRewarded(unityAd: RewardedAd) {
                logger.d("Rewarded ad user earned reward")
                // Only the flag is set here; the reward is delivered at completion, so a show that
                // fails before onCompleted sends no reward event.
                rewarded = true
            }

            override fun onClicked(unityAd: RewardedAd) {
                logger.d("Rewarded ad clicked")
                listener?.onAdClicked()
            }

            override fun onCompleted(unityAd: RewardedAd, state: ShowFinishState) {
                logger.d("Rewarded ad completed, state: $state, rewarded: $rewarded")
                // Example: if the user closes before onRewarded fires, rewarded stays false and
                // only onAdHidden is sent; after a full view the listener gets onUserRewarded and
                // then onAdHidden.
                if (rewarded) {
                    listener?.onUserRewarded(reward)
                }
                // Sent last, after any reward, whatever the finish state.
                listener?.onAdHidden()
            }

            override fun onFailed(unityAd: RewardedAd, error: UnityAdsError) {
                logger.e("Rewarded ad failed to show: ${error.message}")
                // A show failure sends only onAdError, with no reward and no onAdHidden from this
                // listener.
                listener?.onAdError(error.toCloudXError())
            }

            override fun onStarted(unityAd: RewardedAd) {
                logger.d("Rewarded ad shown")
                // Display is reported before impression, and both are sent when playback starts.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }
        })
    }
}

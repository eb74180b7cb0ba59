/*
 * Grants AppLovin MAX rewards through a reward holder. It resolves a MaxReward in two steps from
 * the reward data, takes the listener from a weak reference in the params, and calls its
 * onUserRewarded with the MaxAd held in the params. The companion's create returns an instance
 * only when three MAX classes are present, so callers must handle null.
 */
package p.haeg.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.adapters.MediationAdapterBase

internal class MaxRewardInterceptor(
    mediationRewardInterceptorParams: ReportPayload<MaxRewardedAdListener>
) : RewardAdHolder<MaxRewardedAdListener?, MaxReward?>(mediationRewardInterceptorParams) {

    companion object {
        /**
         * Returns null unless all three classes are found.
         */
        fun create(mediationRewardInterceptorParams: ReportPayload<MaxRewardedAdListener>): MaxRewardInterceptor? =
            if (
                ClassChecker.hasClass("com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener") &&
                ClassChecker.hasClass("com.applovin.mediation.MaxReward") &&
                ClassChecker.hasClass("com.applovin.mediation.adapters.MediationAdapterBase")
            ) {
                MaxRewardInterceptor(mediationRewardInterceptorParams)
            } else {
                null
            }
    }

    override fun createRewardItem(rewardData: Any): MaxReward? {
        // Two-step resolve: the inner call gets a MediationAdapterBase from rewardData at
        // classIndex, and the outer call gets a MaxReward from that result at rewardIndex.
        return AdObjectFactory.resolve(
            format = AdMarkupFormat.UNCACHEABLE,
            targetType = MaxReward::class.java,
            AdObjectFactory.resolve(
                format = AdMarkupFormat.UNCACHEABLE,
                targetType = MediationAdapterBase::class.java,
                rewardData,
                params.info.classIndex
            ),
            params.info.rewardIndex
        )
    }

    override fun createRewardListener(rewardData: Any): MaxRewardedAdListener? {
        // Returns null when the reference is missing or cleared; a referent of another type throws
        // ClassCastException.
        return params.listenerReference?.get() as MaxRewardedAdListener?
    }

    override fun grantReward(rewardListener: MaxRewardedAdListener?, rewardItem: MaxReward?) {
        // onUserRewarded fires only when the reward item is non-null, the ad reference still holds
        // a MaxAd and the listener is non-null; otherwise nothing happens.
        rewardItem?.let {
            params.adReference.get() as? MaxAd
        }?.let { maxAd ->
            rewardListener?.onUserRewarded(maxAd, rewardItem)
        }
    }
}

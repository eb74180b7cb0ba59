/*
 * A closed set of events a rewarded adapter wrapper reports, sealed so `when` checks over them can
 * be exhaustive. Only the error and reward events carry data.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXReward

internal sealed class RewardedAdapterWrapperEvent {
    object Load : RewardedAdapterWrapperEvent()
    /**
     * Carries the failure reported by the adapter.
     */
    data class Error(val error: CloudXError) : RewardedAdapterWrapperEvent()
    object Show : RewardedAdapterWrapperEvent()
    object Impression : RewardedAdapterWrapperEvent()

    /**
     * User clicked the ad.
     */
    object Click : RewardedAdapterWrapperEvent()
    object Hide : RewardedAdapterWrapperEvent()

    /**
     * Emitted when the user earns a reward.
     */
    data class Reward(val reward: CloudXReward) : RewardedAdapterWrapperEvent()
}

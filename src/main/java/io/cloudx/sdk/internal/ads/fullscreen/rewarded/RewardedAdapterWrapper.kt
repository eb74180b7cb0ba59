/*
 * A fullscreen adapter wrapper whose event stream is typed to rewarded events.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdAdapterWrapper

internal interface RewardedAdapterWrapper :
    FullscreenAdAdapterWrapper<RewardedAdapterWrapperEvent>

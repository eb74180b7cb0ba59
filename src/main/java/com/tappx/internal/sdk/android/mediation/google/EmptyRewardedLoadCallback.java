/*
 * Supplies a rewarded-ad load callback that adds no behavior of its own to the base class.
 */
package com.tappx.internal.sdk.android.mediation.google;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class EmptyRewardedLoadCallback extends RewardedAdLoadCallback {
}

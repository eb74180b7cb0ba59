// Stand-in for Google Mobile Ads (play-services-ads, not served here): the reward a rewarded ad
// gives; its callers read no member.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

// Stand-in for the Mintegral SDK, not served: the reward a closed video ad grants.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean complete;
    private final String rewardName;
    private final String rewardAmount;

    public RewardInfo(boolean complete, String rewardName, String rewardAmount) {
        this.complete = complete;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public boolean isCompleteView() {
        return complete;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}

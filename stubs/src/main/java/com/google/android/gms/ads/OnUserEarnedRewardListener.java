package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' reward listener (the ad service is not served here).
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}

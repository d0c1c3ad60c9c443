// Stand-in for the ad SDK's RewardItem (com.google.android.gms.ads.reward): the reward a rewarded
// video grants. The SDK itself is not rebuilt.
package com.google.android.gms.ads.reward;

/**
 * The SDK's RewardItem declares getAmount() and getType(); this stub declares neither.
 */
public interface RewardItem {
}

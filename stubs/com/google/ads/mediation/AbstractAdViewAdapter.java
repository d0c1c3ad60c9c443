// Stand-in for the ad SDK's mediation adapter (com.google.ads.mediation.AbstractAdViewAdapter):
// it holds the listener of its rewarded video events and the rewarded video ad in use. The SDK
// itself is not rebuilt.
package com.google.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.reward.RewardItem;

public abstract class AbstractAdViewAdapter {
    private RewardListener listener;
    private RewardAd rewardAd;

    public void setRewardListener(RewardListener listener) {
        this.listener = listener;
    }

    /** The listener of the adapter's rewarded video events. */
    public static RewardListener zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    /** The rewarded video ad in use, or null. */
    public static RewardAd zzb(AbstractAdViewAdapter adapter) {
        return adapter.rewardAd;
    }

    /** Sets the rewarded video ad in use. */
    public static void zza(AbstractAdViewAdapter adapter, RewardAd rewardAd) {
        adapter.rewardAd = rewardAd;
    }

    /** A rewarded video ad; zzba() gives its extras. */
    public interface RewardAd {

        Bundle zzba();
    }

    /** Hears the rewarded video events of an adapter; zzc hands on a reward's extras. */
    public interface RewardListener {

        void onRewarded(AbstractAdViewAdapter adapter, RewardItem rewardItem);

        void onAdClosed(AbstractAdViewAdapter adapter);

        void onAdFailedToLoad(AbstractAdViewAdapter adapter, int errorCode);

        void onAdLeftApplication(AbstractAdViewAdapter adapter);

        void onAdLoaded(AbstractAdViewAdapter adapter);

        void onAdOpened(AbstractAdViewAdapter adapter);

        void onVideoCompleted(AbstractAdViewAdapter adapter);

        void onVideoStarted(AbstractAdViewAdapter adapter);

        void zzc(Bundle extras);
    }
}

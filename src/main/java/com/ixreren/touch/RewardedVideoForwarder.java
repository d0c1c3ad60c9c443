package com.ixreren.touch;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Forwards rewarded video events to the listener held by the given {@link AbstractAdViewAdapter}.
 */
public final class RewardedVideoForwarder implements RewardedVideoAdListener {
    private final AbstractAdViewAdapter adapter;

    public RewardedVideoForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        // Every event passes the adapter itself as the source argument.
        AbstractAdViewAdapter.zza(adapter).onRewarded(adapter, rewardItem);
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        // The close event reaches the listener before zza(adapter, null) runs.
        AbstractAdViewAdapter.zza(adapter).onAdClosed(adapter);
        AbstractAdViewAdapter.zza(adapter, null);
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        AbstractAdViewAdapter.zza(adapter).onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        AbstractAdViewAdapter.zza(adapter).onAdLeftApplication(adapter);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        AbstractAdViewAdapter.zza(adapter).onAdLoaded(adapter);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        AbstractAdViewAdapter.zza(adapter).onAdOpened(adapter);
    }

    @Override
    public final void onRewardedVideoCompleted() {
        AbstractAdViewAdapter.zza(adapter).onVideoCompleted(adapter);
    }

    @Override
    public final void onRewardedVideoStarted() {
        AbstractAdViewAdapter.zza(adapter).onVideoStarted(adapter);
    }
}

/*
 * When zzt runs and both zzb and zza give non-null for the held adapter, hands the Bundle from the
 * first's zzba to the second's zzc; otherwise it does nothing.
 */
package com.ixreren.touch;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.zza;

public final class RewardForwarder extends zza {
    private final AbstractAdViewAdapter adapter;

    public RewardForwarder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void zzt() {
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            Bundle extras = AbstractAdViewAdapter.zzb(this.adapter).zzba();
            AbstractAdViewAdapter.zza(this.adapter).zzc(extras);
        }
    }
}

// Stand-in for the ad SDK's com.google.android.gms.ads.reward.zza: the base of a reward callback
// whose zzt() the SDK calls when a reward is granted. The SDK itself is not rebuilt.
package com.google.android.gms.ads.reward;

public abstract class zza {

    public abstract void zzt();
}

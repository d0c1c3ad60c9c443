// Stand-in for the ad SDK's NetworkExtras (com.google.android.gms.ads.mediation): the marker type of
// extras handed to a mediation network. The SDK itself is not rebuilt.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}

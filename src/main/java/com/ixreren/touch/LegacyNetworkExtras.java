/*
 * Deprecated marker interface adding no members to NetworkExtras.
 */
package com.ixreren.touch;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface LegacyNetworkExtras extends NetworkExtras {
}

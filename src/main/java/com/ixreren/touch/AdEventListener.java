/*
 * Callbacks for an ad's lifecycle: each success event passes the TaskChain, while an error reports
 * loader, codes and message.
 */
package com.ixreren.touch;

public interface AdEventListener {

  void onAdLoaded(TaskChain service);

  void onAdImpression(TaskChain service);

  void onAdClicked(TaskChain service);

  void onAdClosed(TaskChain service);

  void onAdReady(TaskChain service);

  void onAdError(String loader, String code, int eCode, String msg);

}

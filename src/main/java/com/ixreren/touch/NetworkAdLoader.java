/*
 * Ad source that waits for an ad request task to finish, then reads the shared ad data from the
 * ads module and reports either a loaded ad or a no-fill failure to its listener.
 */
package com.ixreren.touch;

import android.text.TextUtils;

public class NetworkAdLoader extends AdSource implements ActionStack {
    private String name;

    public NetworkAdLoader(String playId) {
        this.name = playId;
    }

    /**
     * Holds the ad data from the last successful request and stays null until one arrives.
     */
    private AdData adData = null;
    @Override
    public void onEvent(TaskMark mark, AdParams adParams, Object result) {
        // Only ad request marks are handled here; other events are ignored.
        if (mark instanceof AdRequestMark) {
            if (mark.getTaskStatus() == TaskMark.STATUS_SUCCESS) {
                AdData adData = ((AdsManager) ActionContext.getInstance().getService("ads_module")).getAdManager().getAdData();
                this.adData = adData;
                if (listener!=null) {
                    // A successful task still counts as no fill when the data is null or has an
                    // empty name.
                    if (adData==null||TextUtils.isEmpty(adData.getName())){
                        listener.onAdFailed(this,0,"no fill");
                    }else {
                        listener.onAdLoaded(this);
                    }
                }
            } else if (listener!=null) {
                listener.onAdFailed(this,0,"no fill");
            }
        }
    }

    @Override
    public String getName() {
        return "tb_network";
    }
}

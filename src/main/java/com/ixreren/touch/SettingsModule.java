/*
 * A plain holder: each setter stores its value unchecked, and getters return it unchanged.
 * setSource and setCampaign implement AdTracker, so code holding this object as an AdTracker
 * records the source and campaign here. Values stay null, or false for enabled, until set.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * The app's common request settings: its id and key, language, and the install source and
 * campaign.
 */
public class SettingsModule implements AdTracker {
    private String appId;
    private String secretKey;
    private String language;
    private boolean enabled;
    private String source;
    private String campaign;

    /**
     * The context is not kept.
     */
    public SettingsModule(Context context) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The app id, which a deep link meant for this app names as a parameter.
     */
    public String getAppId() {
        return appId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getCampaign() {
        return campaign;
    }
}

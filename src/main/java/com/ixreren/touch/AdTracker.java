/*
 * ActionContext.getTracker returns the app's implementation.
 */
package com.ixreren.touch;

/**
 * Where the app's installs come from, as the ad side reports it.
 */
public interface AdTracker {

    void setSource(String source);

    void setCampaign(String campaign);
}

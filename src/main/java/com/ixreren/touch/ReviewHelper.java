/*
 * Builds a UiClient from the context, fetches FlowDetails and launches the flow with the store URI
 * those details give. Any exception on that path is logged and dropped, so callers never see a
 * failure.
 */
package com.ixreren.touch;

import android.content.Context;

/**
 * Asks the user for a review by opening the app's store page.
 */
public class ReviewHelper {
    private final Context context;

    public ReviewHelper(Context context) {
        this.context = context;
    }

    public void show() {
        try {
            UiClient client = UiClient.builder(context).build();
            FlowDetails details = client.fetchDetails();
            client.launchFlowWith(new FlowParams(details.getStoreUri()));
        } catch (Exception e) {
            // No store app to open the page, or the store gave no details.
            ErrorLogger.log(e);
        }
    }
}

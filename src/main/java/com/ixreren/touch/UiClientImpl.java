package com.ixreren.touch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's store client. The store's own service is not reached: the details are answered here
 * from the app's package, and a flow opens the store page through an Intent.
 */
class UiClientImpl extends UiClient {
    private final Context context;

    UiClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void launchFlow() {
        launchFlowWith(new FlowParams(fetchDetails().getStoreUri()));
    }

    @Override
    public void launchFlowWith(FlowParams params) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.getStoreUri()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public FlowDetails fetchDetails() {
        String packageName = context.getPackageName();
        return new FlowDetails(packageName, "market://details?id=" + packageName);
    }
}

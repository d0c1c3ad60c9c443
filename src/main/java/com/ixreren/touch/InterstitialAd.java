/*
 * Tracks with loaded whether a filled ad is waiting: onAdLoaded sets it and posts a message to
 * ActionContext, onAdOpened clears it, and show does nothing while it is false. Load and show
 * failures are logged instead of thrown.
 */
package com.ixreren.touch;

import android.os.Message;
import android.view.View;

import com.chris.touch.cleaner.R;
import com.google.android.gms.ads.AdListener;

/**
 * A full-screen ad of a placement, through the SDK's interstitial. When a load fills, the app
 * gets R.id.hx with the placement; show shows it once per load.
 */
public class InterstitialAd extends InterstitialAdWrapper implements AdPresenter.Ad {

    private boolean loaded;

    public InterstitialAd(final AdPlacement placement) {
        super(placement.getKey());
        setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                // Message.obtain takes a message from the platform's pool rather than allocating a
                // new one.
                Message msg = Message.obtain();
                msg.what = R.id.hx;
                msg.obj = placement;
                ActionContext.getInstance().sendMessage(msg);
            }

            @Override
            public void onAdOpened() {
                loaded = false;
            }
        });
    }

    @Override
    public void load() {
        try {
            super.load();
        } catch (AdLoadException e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public View getView() {
        // A full-screen ad has no view to embed, so this is always null.
        return null;
    }

    /**
     * Shows the ad if a load has filled it and it has not been shown since.
     */
    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        try {
            super.show();
        } catch (AdLoadException e) {
            ErrorLogger.log(e);
        }
    }
}

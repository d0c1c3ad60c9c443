/*
 * Wraps an AdMob AdView for one placement. load creates the view on the first call and reuses it
 * afterwards, and the listener reports each successful load to ActionContext as a message whose
 * what is R.id.hq and whose obj is the placement. getView detaches the view from any parent before
 * returning it, because a view can have only one parent; show and destroy both go through it.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.chris.touch.cleaner.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A view ad of a placement. Its view can go in a layout at once and shows the ad when a load
 * fills it; the app then gets R.id.hq with the placement.
 */
public class NativeAd implements AdPresenter.Ad {

    private final AdPlacement placement;
    private AdView adView;

    public NativeAd(AdPlacement placement) {
        this.placement = placement;
    }

    @Override
    public void load() {
        if (adView == null) {
            adView = new AdView(ActionContext.getContext());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Message msg = Message.obtain();
                    msg.what = R.id.hq;
                    msg.obj = placement;
                    ActionContext.getInstance().sendMessage(msg);
                }
            });
        }
        // Every call requests a fresh ad into the same view.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The ad view, taken out of any container it was put in before; null until a load begins.
     */
    @Override
    public View getView() {
        if (adView == null) {
            return null;
        }
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        return adView;
    }

    /**
     * Puts the ad view over the screen on top.
     */
    @Override
    public void show() {
        Activity activity = ActivityTracker.getCurrentActivity();
        View view = getView();
        if (activity != null && view != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The content root is the activity's top container, and the child is added last, so it
            // draws over the existing content. Nothing is added without a current activity or
            // before load.
            content.addView(view);
        }
    }

    public void destroy() {
        if (adView != null) {
            getView();
            adView.destroy();
        }
    }
}

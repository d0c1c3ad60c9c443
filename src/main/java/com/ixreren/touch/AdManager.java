/*
 * The ads map caches one Ad per placement. The screens map keeps, per placement, a weak link to
 * the activity on top when its last load started. get builds the placement's ad type and starts
 * its first load; load reloads an existing ad; releaseAd drops both entries. showInterstitials and
 * reloadViews use the screens map to act on one activity's ads. The other accessors are aliases of
 * these.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad manager, one per app: each placement has one ad, created and loaded on first use.
 * Screens name it as the ad helper, repository or provider. A load remembers the screen on top
 * as the ad's screen.
 */
public class AdManager {

    /**
     * Rebuilt by getInstance when the running ActionContext changes, so a new app instance never
     * reuses an old manager's ads.
     */
    private static AdManager instance;

    private final ActionContext context;
    private final Map<AdPlacement, AdPresenter.Ad> ads =
            new EnumMap<AdPlacement, AdPresenter.Ad>(AdPlacement.class);
    /**
     * Weak, so a recorded screen can be collected after it is destroyed; a collected entry then
     * matches no non-null screen in adsOf.
     */
    private final Map<AdPlacement, WeakReference<Activity>> screens =
            new EnumMap<AdPlacement, WeakReference<Activity>>(AdPlacement.class);

    private AdManager(ActionContext context) {
        this.context = context;
    }

    public static synchronized AdManager getInstance() {
        ActionContext app = ActionContext.getInstance();
        // Compared by identity against the app instance of the moment.
        if (instance == null || instance.context != app) {
            instance = new AdManager(app);
        }
        return instance;
    }

    /**
     * Sends the app the message after the delay.
     */
    public static void scheduleMessage(int what, long delay) {
        ActionContext.getInstance().sendMessageDelayed(what, delay);
    }

    public AdManager getAdHelper() {
        return this;
    }

    public AdManager getAdRepository() {
        return this;
    }

    public AdManager getAdProvider() {
        return this;
    }

    public synchronized AdPresenter.Ad get(AdPlacement placement) {
        AdPresenter.Ad ad = ads.get(placement);
        if (ad == null) {
            // The placement's flag picks the type: HOME_BOOST_INTERSTITIAL builds an
            // InterstitialAd, and HOME_BOOST_COMPLETED builds a NativeAd.
            ad = placement.isInterstitial() ? new InterstitialAd(placement) : new NativeAd(placement);
            // Stored before its first load starts, so a later get returns this ad instead of
            // building and loading a second one.
            ads.put(placement, ad);
            request(placement, ad);
        }
        return ad;
    }

    public synchronized void load(AdPlacement placement) {
        AdPresenter.Ad ad = ads.get(placement);
        if (ad == null) {
            get(placement);
        } else {
            request(placement, ad);
        }
    }

    private void request(AdPlacement placement, AdPresenter.Ad ad) {
        // Replaces the placement's previous screen: each load ties the ad to the activity now on
        // top, which is null when none lives.
        screens.put(placement, new WeakReference<Activity>(ActivityTracker.getCurrentActivity()));
        ad.load();
    }

    public void loadAd(AdPlacement placement) {
        load(placement);
    }

    public void preloadAd(AdPlacement placement) {
        load(placement);
    }

    public AdPresenter.Ad getAd(AdPlacement placement) {
        return get(placement);
    }

    public AdPresenter.Ad getInterstitialAd(AdPlacement placement) {
        return get(placement);
    }

    public View getAdView(AdPlacement placement) {
        // For an interstitial placement this is null, by the Ad contract.
        return get(placement).getView();
    }

    public View getView(AdPlacement placement) {
        return getAdView(placement);
    }

    public void show(AdPlacement placement) {
        get(placement).show();
    }

    public synchronized void releaseAd(AdPlacement placement) {
        // Only view ads are destroyed; a released interstitial is just forgotten. The next get
        // builds a fresh ad either way.
        AdPresenter.Ad ad = ads.remove(placement);
        screens.remove(placement);
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).destroy();
        }
    }

    public AdPlacement getPlacement(AdPlacement placement) {
        return placement;
    }

    /**
     * Shows the screen's loaded interstitials that have not been shown.
     */
    public void showInterstitials(Activity screen) {
        // adsOf returns a list built under the lock, so the show calls below run outside it.
        for (AdPresenter.Ad ad : adsOf(screen)) {
            if (ad instanceof InterstitialAd) {
                ad.show();
            }
        }
    }

    /**
     * Loads the screen's view ads again.
     */
    public void reloadViews(Activity screen) {
        for (AdPresenter.Ad ad : adsOf(screen)) {
            if (ad instanceof NativeAd) {
                ad.load();
            }
        }
    }

    private synchronized List<AdPresenter.Ad> adsOf(Activity screen) {
        List<AdPresenter.Ad> result = new ArrayList<AdPresenter.Ad>();
        for (Map.Entry<AdPlacement, WeakReference<Activity>> entry : screens.entrySet()) {
            // An entry counts only when its screen is that exact activity and the placement still
            // has a cached ad.
            if (entry.getValue().get() == screen && ads.containsKey(entry.getKey())) {
                result.add(ads.get(entry.getKey()));
            }
        }
        return result;
    }
}

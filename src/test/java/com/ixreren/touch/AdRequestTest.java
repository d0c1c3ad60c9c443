package com.ixreren.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad waterfall, the ad wrappers, the request tasks and the ad settings. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    private final ActionContext app = ActionContext.getInstance();
    private final List<String> heard = new ArrayList<>();

    /** A listener that writes each call to heard, with its text and number arguments. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            StringBuilder call = new StringBuilder(m.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof String || arg instanceof Integer ? arg : "-");
            }
            heard.add(call.toString());
            return null;
        });
    }

    private void awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 500 && heard.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void taskChainFallsThroughToTheNextTask() {
        TaskChain chain = new TaskChain(0);
        DirectTask first = new DirectTask("fb", "home");
        DirectTask second = new DirectTask("am", "home");
        AdTask failing = new DirectTask("du", "home") {
            @Override
            public void load() {
                throw new AdLoadException("7", "du", "timeout");
            }
        };
        chain.setTasks(Arrays.<AdTask>asList(first, failing, second));
        chain.setListener(recorder(AdEventListener.class));
        chain.onError(first, 3, "no fill");
        chain.onClicked(second);
        chain.onImpression(second);
        chain.onClosed(second);
        chain.onError(second, 3, "no fill");
        assertEquals(Arrays.asList("onAdError fb direct 3 no fill", "onAdError du direct 0 timeout", "onAdLoaded -", "onAdClicked -",
                "onAdImpression -", "onAdClosed -", "onAdError am direct 3 no fill", "onAdReady -"), heard);
    }

    @Test
    public void interstitialLoadsShowsAndResetsThroughTheSdk() {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper("unit-1");
        wrapper.setListener(new AdListener() {
            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
        assertFalse(wrapper.isLoaded());
        wrapper.load();
        assertTrue(wrapper.isLoaded());
        wrapper.show();
        assertEquals(Arrays.asList("closed"), heard);
        wrapper.load();
        wrapper.reset();
        assertFalse(wrapper.isLoaded());
        assertEquals("7", assertThrows(AdLoadException.class, () -> new DuNativeAd("7", "u", "9").load()).getAdId());
    }

    @Test
    public void interstitialWithAForeignListenerFailsToLoad() {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper("unit-2");
        wrapper.setListener("not a listener");
        AdLoadException failure = assertThrows(AdLoadException.class, wrapper::load);
        assertEquals("unit-2 am_new", failure.getAdId() + " " + failure.getAdType());
    }

    @Test
    public void networkLoaderReportsFillFromTheSharedAdData() {
        NetworkAdLoader loader = new NetworkAdLoader("play");
        loader.setListener(recorder(AdSource.SourceListener.class));
        AdRequestMark mark = new AdRequestMark();
        loader.onEvent(mark, null, null);
        ((AdsManager) app.getService("ads_module")).getAdData().setName("offer");
        loader.onEvent(mark, null, null);
        loader.onEvent(new TaskMark(), null, null);
        assertEquals(Arrays.asList("onAdFailed - 0 no fill", "onAdLoaded -"), heard);
        mark.setTaskStatus(TaskMark.STATUS_FAILURE);
        new NetworkAdLoader("play").onEvent(mark, null, null); // no listener: nothing to tell
    }

    @Test
    public void builderRunsOneTaskPerMarkAndHandsTheEventOn() throws Exception {
        List<Object> args = new ArrayList<>();
        AsyncRequestBuilder builder = new AsyncRequestBuilder(app, a -> {
            args.addAll(Arrays.asList(a));
            return "ok";
        });
        TaskMark mark = new TaskMark();
        AnalyticsEvent event = new AnalyticsEvent();
        MethodTask task = builder.loadResourceWith(recorder(ActionStack.class), mark, event);
        assertSame(task, builder.loadResource(recorder(ActionStack.class), mark));
        awaitCalls(2);
        assertEquals(Arrays.asList("onEvent - - ok", "onEvent - - ok"), heard);
        assertEquals(Arrays.<Object>asList(event), args);
    }

    @Test
    public void failedRequestEndsInNoFill() throws Exception {
        NetworkAdLoader loader = new NetworkAdLoader("play");
        loader.setListener(recorder(AdSource.SourceListener.class));
        ((AdsManager) app.getService("ads_module")).getAdData().setName("offer");
        new AsyncRequestBuilder(app, a -> {
            throw new IllegalStateException("offline");
        }).loadResource(loader, new AdRequestMark());
        awaitCalls(1);
        assertEquals(Arrays.asList("onAdFailed - 0 no fill"), heard);
    }

    @Test
    public void adPreferencesKeepTheirSettings() {
        AdPreferences prefs = new AdPreferences(app);
        assertTrue(prefs.isAdGray("banner") && !prefs.hasAdGray("banner") && prefs.getAdConfig() == null);
        prefs.setAdGray("banner", false);
        prefs.setAdConfig("{}");
        prefs.setAutoClickHost("a.example");
        prefs.setLatentAutoClickHost("b.example");
        prefs = new AdPreferences(app);
        assertTrue(!prefs.isAdGray("banner") && prefs.hasAdGray("banner"));
        assertEquals("{} a.example b.example",
                prefs.getAdConfig() + " " + prefs.getAutoClickHost() + " " + prefs.getLatentAutoClickHost());
    }

    @Test
    public void forwardersPassEventsToTheAdaptersListener() throws Exception {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        adapter.setRewardListener(recorder(AbstractAdViewAdapter.RewardListener.class));
        RewardForwarder reward = new RewardForwarder(adapter);
        reward.zzt();
        AbstractAdViewAdapter.zza(adapter, android.os.Bundle::new);
        reward.zzt();
        RewardedVideoForwarder video = new RewardedVideoForwarder(adapter);
        video.onRewardedVideoAdLoaded();
        video.onRewardedVideoAdOpened();
        video.onRewardedVideoStarted();
        video.onRewardedVideoCompleted();
        video.onRewarded(null);
        video.onRewardedVideoAdLeftApplication();
        video.onRewardedVideoAdFailedToLoad(3);
        video.onRewardedVideoAdClosed();
        assertNull(AbstractAdViewAdapter.zzb(adapter));
        assertEquals(Arrays.asList("zzc -", "onAdLoaded -", "onAdOpened -", "onVideoStarted -", "onVideoCompleted -",
                "onRewarded - -", "onAdLeftApplication -", "onAdFailedToLoad - 3", "onAdClosed -"), heard);

        assertSame(app.getMainInfo(), new AdBase(null, app).mainInfo);
        new BaseRequest(app, null) {
        };
        new RewardAdLoader(app, new LoaderConfig(), "home");
        new TokenScopedRequest("me", "graph", null);
        assertNull(new NoOpContinuation(null).then(null));
        MessageDigest digest = MessageDigest.getInstance("MD5");
        NoOpDigestUpdater.getInstance().update(digest);
        assertTrue(Arrays.equals(MessageDigest.getInstance("MD5").digest(), digest.digest()));
    }
}

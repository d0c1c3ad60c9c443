package com.ixreren.touch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.chris.touch.cleaner.R;
import com.ixreren.touch.receiver.UnInstallReceiver;

import example.logs.LogServer;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Receivers, services, trampolines, deep links and the event log. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String LINK = "utm_source=af&YOUR_APP_ID=Spring&utm_campaign=Launch";
    private final TouchApplication app = (TouchApplication) RuntimeEnvironment.getApplication();
    private LogServer server;

    private void serve() throws Exception {
        server = new LogServer();
        System.setProperty(ConfigModule.SERVER_PROPERTY, server.getAddress());
    }

    @After
    public void stopServer() {
        System.clearProperty(ConfigModule.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    private void send(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        app.sendMessage(msg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper a second at a time while the app's requests run. */
    private static void idleUntil(BooleanSupplier done, int seconds) throws Exception {
        for (int i = 0; i < seconds && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The class, or else the action and package, of the last service started. */
    private String lastService() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent last = started.get(started.size() - 1);
        return last.getComponent() != null ? last.getComponent().getClassName() : last.getAction() + " " + last.getPackage();
    }

    @Test
    public void uninstallReceiverPostsRealChangesButNotAnUpdatesPair() {
        List<String> posted = new ArrayList<String>();
        Disposable observer = EventBus.getDefault().observe(PackageEvent.class).subscribe(e -> posted.add(e.getAction()));
        String[] actions = {Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED};
        for (int replacing = 0; replacing < 2; replacing++) {
            for (String action : actions) {
                new UnInstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:a.b"))
                        .putExtra(Intent.EXTRA_REPLACING, replacing == 1));
            }
        }
        observer.dispose();
        assertEquals(Arrays.asList(actions), posted);
    }

    @Test
    public void keepLiveWakeupAndJobStartTheStickyService() throws Exception {
        assertEquals(TouchMssiService.class.getName(), lastService());
        assertEquals(TouchJobService.class.getName(),
                app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService().getClassName());
        shadowOf(app).clearStartedServices();
        new TouchWakeupReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(TouchMssiService.class.getName(), lastService());
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(TouchJobService.class).create().get().onStartJob(null);
        assertEquals(TouchMssiService.class.getName(), lastService());
        assertEquals(Service.START_STICKY,
                Robolectric.buildService(TouchMssiService.class).create().get().onStartCommand(null, 0, 1));
    }

    @Test
    public void trampolinesStartTheKeeperServicesAndClose() {
        assertTrue(Robolectric.buildActivity(TouchActivity.class).setup().get().isFinishing());
        assertEquals(com.SService.class.getName(), lastService());
        assertTrue(Robolectric.buildActivity(TouchAActivity.class).setup().get().isFinishing());
        Intent keeper = new Intent("com.as.aiosdk.KEEPER_ACTION_START_SERVICE").setPackage(app.getPackageName());
        assertEquals(keeper.getAction() + " " + keeper.getPackage(), lastService());
        assertEquals(com.SService.class.getName(), app.getPackageManager().resolveService(keeper, 0).serviceInfo.name);
    }

    @Test
    public void deepLinkIsStoredFetchedAndCleared() throws Exception {
        serve();
        send(R.id.j2, LINK);
        ConfigModule config = app.getConfigModule();
        assertEquals(LINK, config.getPendingDeepLink());
        assertTrue(config.getLastDeepLinkTime() > 0);
        assertEquals("spring", app.getSettingsModule().getSource());
        assertEquals("launch", app.getSettingsModule().getCampaign());
        idleUntil(() -> config.getPendingDeepLink().isEmpty(), 100);
        assertEquals("", config.getPendingDeepLink());
        assertEquals(Arrays.asList("link=" + URLEncoder.encode(LINK, "UTF-8")), server.getLinks());
    }

    @Test
    public void deepLinkRejectsOthersAndRetriesThreeTimesTwentySecondsApart() throws Exception {
        serve();
        server.stop(); // nothing answers
        server = null;
        List<Long> fetches = new ArrayList<Long>();
        app.addMessageTarget(msg -> {
            if (msg.what == R.id.i9) {
                fetches.add(SystemClock.uptimeMillis());
            }
        });
        send(R.id.j2, "utm_source=af&utm_campaign=x");
        assertEquals("", app.getConfigModule().getPendingDeepLink());
        send(R.id.j2, "utm_source=af&YOUR_APP_IDS=x"); // the app id's text, but not its parameter
        assertEquals("", app.getConfigModule().getPendingDeepLink());
        send(R.id.j2, LINK);
        idleUntil(() -> fetches.size() == 4, 300);
        idleUntil(() -> false, 60);
        assertEquals(4, fetches.size());
        for (int i = 1; i < 4; i++) {
            assertTrue(fetches.get(i) - fetches.get(i - 1) >= 20000); // twenty seconds apart
        }
        send(R.id.j2, "YOUR_APP_ID=other&utm_campaign=other");
        assertEquals(LINK, app.getConfigModule().getPendingDeepLink());
        assertEquals("launch", app.getSettingsModule().getCampaign());
    }

    @Test
    public void analyticsEventReachesTheLogServer() throws Exception {
        serve();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setName("open");
        event.setAction("tap");
        send(R.id.hz, event);
        idleUntil(() -> !server.getEvents().isEmpty(), 100);
        assertTrue(server.getEvents().get(0).startsWith("{\"en\":\"open\",\"ea\":\"tap\",\"et\":"));
    }
}

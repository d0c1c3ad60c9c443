/*
 * Activity base that ties a presenter to its screen. onCreate runs in a fixed order: emit CREATE,
 * set the layout, bind the views with ButterKnife, create and start the presenter, run the init
 * hooks, register for app messages, then check storage permissions. Each lifecycle callback pushes
 * its event into a BehaviorSubject, and build, buildWith and the rxlifecycle methods turn that
 * subject into the signals that end presenter streams. The navigation and ad helpers forward to
 * startActivity, ActivityTracker and AdManager.
 */
package com.ixreren.touch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the tool screens: sets the layout, binds the views, creates the presenter, calls the
 * init hook the subclass overrides, asks for the storage permission and gets the app's messages
 * while it lives. It is also the presenter's lifecycle.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity
        implements Loader<LifecycleEvent>, LifecycleProvider<LifecycleEvent>, ActionContext.MessageTarget {

    public static final int REQUEST_STORAGE = 100;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A BehaviorSubject keeps the latest event, so build can read the current state and a late
     * subscriber sees it at once.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    protected P presenter;
    protected TouchApplication app;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (TouchApplication) getApplication();
        // CREATE is emitted before the presenter exists, so a presenter that subscribes in its
        // constructor already finds CREATE as the latest event.
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The presenter is null by default because newPresenter returns null unless overridden, so
        // every later use checks for null.
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        initViews();
        setupView();
        initView();
        app.addMessageTarget(this);
        // This is the last step, so the views and presenter exist when onPermissionResult runs. If
        // nothing is missing, it runs synchronously from here.
        requestStoragePermission();
    }

    protected abstract int getLayoutId();

    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BasePresenter newPresenter() {
        return null;
    }

    /**
     * Init hooks: a screen overrides one of the three.
     */
    protected void initViews() {
    }

    protected void setupView() {
    }

    protected void initView() {
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * An app message, while the screen lives.
     */
    @Override
    public void handleMessage(Message msg) {
    }

    private void requestStoragePermission() {
        List<String> missing = new ArrayList<String>();
        for (String permission : STORAGE_PERMISSIONS) {
            // Only the permissions not yet granted are asked for, so no dialog appears when both
            // are already held.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // The full list is reported, in the same shape that a granted request returns through
            // onRequestPermissionsResult.
            onPermissionResult(REQUEST_STORAGE, Arrays.asList(STORAGE_PERMISSIONS));
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<String>();
        // Both array lengths bound the loop. An interrupted request can return empty arrays, which
        // gives an empty granted list.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        onPermissionResult(requestCode, granted);
    }

    /**
     * The permissions granted for a request.
     */
    public void onPermissionResult(int requestCode, List permissions) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        onResumeCompat();
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before super, so streams bound to them end while the
        // activity is still valid.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        onStopCompat();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        app.removeMessageTarget(this);
        // DESTROY was emitted above, so streams built with buildWith(DESTROY) have already ended
        // before the presenter resets and the views are unbound.
        if (presenter != null) {
            presenter.resetIntervals();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected void onResumeCompat() {
    }

    protected void onStopCompat() {
    }

    // navigation

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void startActivityWithAd(Intent intent) {
        startActivity(intent);
    }

    public void finishAllActivities() {
        ActivityTracker.finishAll();
    }

    // ads

    /**
     * Shows this screen's interstitial on the way out, if it is loaded and not yet shown.
     */
    public void showExitAd() {
        // showExitAd and showBackAd make the same AdManager call with this activity.
        AdManager.getInstance().showInterstitials(this);
    }

    public void showBackAd() {
        AdManager.getInstance().showInterstitials(this);
    }

    /**
     * Loads this screen's view ads again, so the ready message puts them beside the result.
     */
    public void loadAds() {
        AdManager.getInstance().reloadViews(this);
    }

    /**
     * Both result helpers only reload the view ads.
     */
    public void showResult() {
        loadAds();
    }

    public void showResultViews() {
        loadAds();
    }

    // lifecycle

    @NonNull
    @Override
    public <T> BuildResult<T> build() {
        LifecycleEvent current = lifecycleSubject.getValue();
        // Before onCreate emits anything the subject is empty, and the end event falls back to
        // DESTROY. Otherwise it is whatever corresponding() maps the current event to.
        final LifecycleEvent end = current == null ? LifecycleEvent.DESTROY : current.corresponding();
        return buildWith(end);
    }

    @NonNull
    @Override
    public <T> BuildResult<T> buildWith(@NonNull final LifecycleEvent event) {
        // take(1) completes after the first match. Because the subject replays its latest value,
        // asking for the event that is already current fires at once, for example
        // buildWith(RESUME) while the screen is resumed.
        return new BuildResult<T>(lifecycleSubject.filter(new Predicate<LifecycleEvent>() {
            @Override
            public boolean test(LifecycleEvent e) {
                return e == event;
            }
        }).take(1));
    }

    @NonNull
    @Override
    public Observable<LifecycleEvent> lifecycle() {
        // hide stops callers from casting back to the subject and pushing events into it.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Binds until the event that corresponding() gives for the latest one, the same rule build
        // uses.
        return RxLifecycle.bind(lifecycleSubject, new Function<LifecycleEvent, LifecycleEvent>() {
            @Override
            public LifecycleEvent apply(LifecycleEvent event) {
                return event.corresponding();
            }
        });
    }
}

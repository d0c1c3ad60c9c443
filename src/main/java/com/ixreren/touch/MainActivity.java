/*
 * Home screen that ties together a presenter, a two-page pager, a side drawer and a set of tool
 * buttons. onStart asks the presenter for storage and memory figures. The presenter answers
 * through the MainView callbacks, which store values in CleanerCache and repost them on the
 * EventBus. Every bound click goes to onViewClicked, which calls one launch helper per button.
 * Four of those helpers read a cached interval flag: when it is false they schedule a presenter
 * timer and open the tool screen, and when it is true they open its result screen instead. The
 * isAppInfoList and memoryRatio values reported by the presenter travel to those screens as intent
 * extras.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<HomeStatsPresenter> implements
        DrawerLayout.DrawerListener,
        MainView {

    @BindView(R.id.jc)
    FrameLayout mNavigationView;
    @BindView(R.id.d3)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fp)
    ImageView ivSwipe;

    @BindView(R.id.kf)
    RelativeLayout rlAboutUs;
    @BindView(R.id.fn)
    ImageView ivSmartClean;
    @BindView(R.id.oi)
    TextView ivRed;
    @BindView(R.id.h2)
    ViewPager mViewPager;
    @BindView(R.id.gg)
    LinearLayout llLeft;
    @BindView(R.id.gq)
    LinearLayout llRight;

    /**
     * Last value the presenter passed to setAppInfoList, false until then. It goes as an extra to
     * the battery, CPU and memory tool screens.
     */
    private boolean isAppInfoList;
    /**
     * Pages in pager order, filled by setupViewPager. The adapter reads this list directly, so it
     * must be filled before setAdapter runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Time of the back press that last showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because the gap is far above 2000 ms.
     */
    private long lastBackPressTime = 0L;
    /**
     * Percent of memory in use, set in onMemoryRatioChanged. It stays 0 until the presenter first
     * reports and is passed to the memory booster screen.
     */
    private int memoryRatio = 0;
    /**
     * Page index last selected. onPageSelected compares against it to decide which arrow to show,
     * starting from page 0.
     */
    private int currentPage = 0;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected buildPresenter, so a subclass can supply another
        // HomeStatsPresenter without overriding this method.
        return buildPresenter();
    }

    protected HomeStatsPresenter buildPresenter() {
        return new HomeStatsPresenter(this);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.af;
    }

    @Override
    protected void initViews() {
        // The red badge is hidden once openTrigger has stored this flag. After the trigger screen
        // has been opened once, every later creation starts with the badge hidden.
        boolean triggerClicked = CleanerCache.getInstance().getBoolean("isFirstClickTrigger", false);
        if (triggerClicked) {
            ivRed.setVisibility(View.INVISIBLE);
        }
        // Builds the two pages. The listener added next feeds onDrawerSlide, which animates the
        // drawer and the content.
        setupViewPager();
        mDrawerLayout.addDrawerListener(this);
        presenter.refreshHasItems();
        // The ad is only loaded here. handleMessage fetches its view later, when the matching
        // message arrives.
        AdManager.getInstance().getAdHelper().loadAd(AdPlacement.HOME_SLIDE_CARD_COMPLETED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, unlike initViews, so the usage figures refresh
        // each time the screen becomes visible.
        presenter.loadStorageUsage();
        presenter.loadMemoryUsage();
        presenter.refreshAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleMessage(Message msg) {
        // Only this message id is acted on. If the ad helper has no view yet for the placement, no
        // ShowViewEvent is posted.
        if (msg.what == R.id.hq) {
            View adView = AdManager.getInstance().getAdHelper().getAdView(AdPlacement.HOME_SLIDE_CARD_COMPLETED);
            if (adView != null) {
                EventBus.getDefault().post(new ShowViewEvent(adView));
            }
        }
    }

    @OnClick({R.id.ba, R.id.fp, R.id.kf, R.id.fn, R.id.kk, R.id.ko, R.id.na, R.id.gi, R.id.gd, R.id.g2, R.id.ja, R.id.ox, R.id.jb, R.id.j_, R.id.ga, R.id.g3})
    public void onViewClicked(View view) {
        // Each id maps to one action. The drawer-open case opens the frame bound to
        // mNavigationView.
        switch (view.getId()) {
            case R.id.ba:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.g2:
                startAdvancedClean();
                break;
            case R.id.g3:
                startBatterySaver();
                break;
            case R.id.kf:
                openAboutUs();
                break;
            case R.id.kk:
                // ACTION_SENDTO with a mailto URI targets mail apps only. The subject comes from a
                // string resource.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:feedback@mail.example"));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.d5));
                // startActivity throws when no app can handle the intent. The exception is logged,
                // and otherwise the click has no effect.
                try {
                    startActivity(email);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            case R.id.ko:
                RateDialogManager.getInstance().showRateDialog(this);
                break;
            case R.id.na:
                openTrigger();
                break;
            case R.id.gi:
                startMemoryBooster();
                break;
            case R.id.gd:
                startJunkClean();
                break;
            case R.id.ox:
                openAppManager();
                break;
            case R.id.ja:
                openPictureManager();
                break;
            case R.id.jb:
                openVideoManager();
                break;
            case R.id.j_:
                openAudioManager();
                break;
            case R.id.ga:
                startCpuCooler();
                break;
        }
    }

    /**
     * If the batterySaverIntercal flag is false, it schedules presenter timer 4 and opens the
     * saver screen with isAppInfoList. If the flag is true, it opens the result screen with no
     * timer.
     */
    private void startBatterySaver() {
        boolean batterySaverIntercal = CleanerCache.getInstance().getBoolean("batterySaverIntercal", false);
        if (!batterySaverIntercal) {
            presenter.scheduleTimer(4);
            Intent intent = new Intent(this, TouchBBSaverActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            launchActivity(intent);
        } else {
            launchActivity(new Intent(this, TouchBBSaverResultActivity.class));
        }
    }

    private void openAppManager() {
        launchActivity(new Intent(this, AppManagerActivity.class));
    }

    private void openAboutUs() {
        launchActivity(new Intent(this, AboutUsActivity.class));
    }

    private void openVideoManager() {
        Intent intent = new Intent(this, TouchVideoManagerActivity.class);
        launchActivity(intent);
    }

    private void openAudioManager() {
        Intent intent = new Intent(this, AudioManagerActivity.class);
        launchActivity(intent);
    }

    private void openPictureManager() {
        Intent intent = new Intent(this, PictureManagerActivity.class);
        launchActivity(intent);
    }

    /**
     * Same pattern as startBatterySaver, using the cpuCoolerIntercal flag and timer 3.
     */
    private void startCpuCooler() {
        boolean isCpuCoolerInterCal = CleanerCache.getInstance().getBoolean("cpuCoolerIntercal", false);
        if (!isCpuCoolerInterCal) {
            presenter.scheduleTimer(3);
            Intent intent = new Intent(this, TouchCCCoolerActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            launchActivity(intent);
        } else {
            launchActivity(new Intent(this, TouchCCCoolerResultActivity.class));
        }
    }

    /**
     * Same pattern, using the memoryBoosterInterval key and timer 2. It also sends memoryRatio,
     * which is 0 if the presenter has not reported memory yet.
     */
    public void startMemoryBooster() {
        boolean isMemoryBoosterIntercal = CleanerCache.getInstance().getBoolean("memoryBoosterInterval", false);
        if (!isMemoryBoosterIntercal) {
            presenter.scheduleTimer(2);
            Intent intent = new Intent(this, TouchMMBoostActivity.class);
            intent.putExtra("isAppInfoList", isAppInfoList);
            intent.putExtra("memoryRatio", memoryRatio);
            launchActivity(intent);
        } else {
            launchActivity(new Intent(this, TouchMMBoosterResultActivity.class));
        }
    }

    private void openTrigger() {
        // The badge is hidden and the flag is stored before launch, so initViews keeps the badge
        // hidden on later creations.
        ivRed.setVisibility(View.INVISIBLE);
        CleanerCache.getInstance().putBoolean("isFirstClickTrigger", true);
        Intent intent = new Intent(this, TriggerActivity.class);
        launchActivity(intent);
    }

    /**
     * Both branches open the same activity. Only the non-interval branch schedules timer 5, and
     * only the interval branch adds the junkFilesResult extra.
     */
    public void startJunkClean() {
        boolean isJunkCleanInterCal = CleanerCache.getInstance().getBoolean("junkFilesIntercal", false);
        if (!isJunkCleanInterCal) {
            presenter.scheduleTimer(5);
            Intent intent = new Intent(this, JFilesCleanActivity.class);
            launchActivity(intent);
        } else {
            Intent intent = new Intent(this, JFilesCleanActivity.class);
            intent.putExtra("junkFilesResult",true);
            launchActivity(intent);
        }
    }

    private void startAdvancedClean() {
        Intent intent = new Intent(this, AdvancedCleaningActivity.class);
        launchActivity(intent);
    }

    @Override
    public void onMemoryRatioChanged(double memUsed, double memTotal) {
        // Memory in use as a truncated percentage, e.g. 1.5 of 4.0 gives 37. If memTotal is 0,
        // the double division yields NaN or Infinity, which cast to 0 or Integer.MAX_VALUE.
        memoryRatio = (int) ((memUsed / memTotal) * 100);
        // Only the integer percentage is stored, under SPmemoryRatio. The event carries the raw
        // used and total values instead.
        CleanerCache.getInstance().putInt("SPmemoryRatio", memoryRatio);
        EventBus.getDefault().post(new MemoryRatioEvent(memUsed, memTotal));
    }

    @Override
    public void onScanProgress(double progress, double totalStorage) {
        // The two values are forwarded unchanged, packed as a DoublePoint event.
        EventBus.getDefault().post(new DoublePoint(progress, totalStorage));
    }

    @Override
    public void setAppInfoList(boolean isAppInfoList) {
        // Kept in the field for the launch extras and also persisted under SPisAppInfoList.
        this.isAppInfoList = isAppInfoList;
        CleanerCache.getInstance().putBoolean("SPisAppInfoList", isAppInfoList);
    }

    private void setupViewPager() {
        // Page 0 is RoundViewFragment and page 1 is RoundAdFragment.
        RoundViewFragment f1 = new RoundViewFragment();
        RoundAdFragment f2 = new RoundAdFragment();
        fragments.add(f1);
        fragments.add(f2);
        // Positions map straight to list indices, so getCount returns 2 once both pages are added.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Show the arrow that points back towards the other page
                if (position == currentPage)
                    return;
                // Going from page 0 to page 1 shows llRight and hides llLeft, and going back does
                // the reverse. currentPage only changes when the page really changed.
                if (position > currentPage) {
                    llRight.setVisibility(View.VISIBLE);
                    llLeft.setVisibility(View.GONE);
                    currentPage = position;
                } else if (position < currentPage) {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.GONE);
                    currentPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 keeps both pages attached while either one is shown, so swiping never tears
        // down a fragment's view.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float offset) {
        // Scale and fade the drawer in while pushing and shrinking the main content
        View mContent = mDrawerLayout.getChildAt(0);
        // offset runs from 0 (closed) to 1 (open), so scale runs from 1 to 0. At offset 0.5: scale
        // is 0.5, rightScale 0.9, leftScale 0.85 and drawer alpha 0.8. When fully open the content
        // shrinks to 0.8 and the drawer reaches full size and opacity.
        float scale = 1 - offset;
        float rightScale = 0.8f + scale * 0.2f;
        float leftScale = 1 - 0.3f * scale;
        drawerView.setScaleX(leftScale);
        drawerView.setScaleY(leftScale);
        drawerView.setAlpha(0.6f + 0.4f * (1 - scale));
        drawerView.setBackgroundColor(getResources().getColor(R.color.bh));
        // The shift is the drawer's measured width times the open fraction, so the content moves
        // by the full width when the drawer is fully open.
        mContent.setTranslationX(drawerView.getMeasuredWidth() * (1 - scale));
        mContent.invalidate();
        mContent.setScaleX(rightScale);
        mContent.setScaleY(rightScale);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    protected void onResumeCompat() {
        super.onResumeCompat();
    }

    @Override
    protected void onStopCompat() {
        super.onStopCompat();
    }

    @Override
    public void showRateDialog() {
        RateDialogManager.getInstance().showRateDialog(this);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, a back press only closes the drawer.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            long current = System.currentTimeMillis();
            // A press more than 2000 ms after the last toast shows the toast again and resets the
            // timer. A press within 2000 ms exits through the default handler. For example,
            // presses at 10000 and 11500 exit, while presses at 10000 and 12500 show the toast
            // twice.
            if (current - lastBackPressTime > 2000) {
                ToastUtil.show(getString(R.string.an));
                lastBackPressTime = current;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPermissionResult(int requestCode, List permissions) {
        super.onPermissionResult(requestCode, permissions);
    }

    @Override
    public Activity getActivity() {
        // Hands MainView users this activity itself.
        return this;
    }
}

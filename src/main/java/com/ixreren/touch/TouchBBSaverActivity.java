/*
 * Drives a two-stage battery saver screen. When onBatteryLevel arrives, it starts a
 * BatteryStateView scan and shows the level. Once the scan reports back, it picks a message by
 * level and animates it in. After that animation ends and 600 ms pass, it swaps the battery header
 * for the list and asks the presenter to scan. The presenter's mode (isAppInfoList) decides, once
 * in setupView, which list and adapter exist, so results must come back through the matching
 * showAppInfo or showJunk. The optimize button appears when results load or an item is selected,
 * and tapping it opens TouchBBSaverResultActivity and closes this screen.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixreren.touch.layout_pro.BatteryStateView;
import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池杀手页面
 */
public class TouchBBSaverActivity extends BaseMvpActivity implements Animation.AnimationListener, BatteryListener {

    @BindView(R.id.mc)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.nu)
    TextView tvBatteryMessage;
    @BindView(R.id.ob)
    TextView tvOptimize;
    @BindView(R.id.e3)
    FrameLayout flBatteryView;
    @BindView(R.id.g5)
    LinearLayout llBatteryTop;
    @BindView(R.id.bd)
    BatteryStateView batteryStateScan;
    @BindView(R.id.jv)
    ProgressWheel pbJunk;
    @BindView(R.id.h3)
    RecyclerView mRecycView;
    @BindView(R.id.nv)
    TextView tvBatteryRotia;
    @BindView(R.id.nt)
    TextView tvBattery;


    private Animation batteryMessageAnim, fadeInAnim, fadeOutAnim;

    @Override
    protected BasePresenter newPresenter() {
        // Returns the BatterySaverPresenter from createPresenter; every cast of presenter to
        // BatterySaverPresenter in this class relies on this.
        return createPresenter();
    }

    protected BatterySaverPresenter createPresenter() {
        return new BatterySaverPresenter(this);
    }

    @Override
    protected void setupView() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tilteBar.init();

        fadeInAnim = AnimationUtils.loadAnimation(TouchBBSaverActivity.this, R.anim.a5);
        fadeOutAnim = AnimationUtils.loadAnimation(TouchBBSaverActivity.this, R.anim.a6);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // Only one list and adapter pair is created, and the other pair stays null, so only the
        // show method matching this mode can be used.
        if (((BatterySaverPresenter) presenter).isAppInfoList()) {
            appInfoList = new ArrayList<>();
            appInfoAdapter = new AppInfoAdapter(this, appInfoList, getResources().getString(R.string.ao));
            mRecycView.setAdapter(appInfoAdapter);
        } else {
            junkList = new ArrayList<>();
            junkAdapter = new JunkAdapter(this, junkList, getResources().getString(R.string.ao));
            mRecycView.setAdapter(junkAdapter);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a8;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Bound fields may already have been set to null by the view binding's unbind, so the scan
        // is stopped only if the view is still there.
        if (batteryStateScan != null) {
            batteryStateScan.stopScan();
        }
    }

    @Override
    public void onBatteryLevel(int level) {

        // The anonymous callback reads the method parameter level, which is effectively final.
        batteryStateScan.startScan(level, false, new BatteryStateCallback() {
            @Override
            public void onBatteryState(BatteryScanResult batteryState) {
                super.onBatteryState(batteryState);

                // The threshold is 20 or below: a level of 20 shows R.string.eg, while 21 shows
                // R.string.eh, in both text views.
                if (level < 21) {
                    tvBatteryMessage.setText(getResources().getString(R.string.eg));
                    tvBattery.setText(getResources().getString(R.string.eg));
                } else {
                    tvBatteryMessage.setText(getResources().getString(R.string.eh));
                    tvBattery.setText(getResources().getString(R.string.eh));
                }
                // The animation is kept in a field so onAnimationEnd can recognise it by identity
                // and start the presenter scan only after this particular animation.
                batteryMessageAnim = AnimationUtils.loadAnimation(TouchBBSaverActivity.this, R.anim.a5);
                batteryMessageAnim.setAnimationListener(TouchBBSaverActivity.this);
                tvBatteryMessage.startAnimation(batteryMessageAnim);
            }
        });
        // The level text is set at once, before the scan callback fires.
        tvBatteryRotia.setText("" + level);

    }

    private void playLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(this, R.anim.a1);
        // Scheduling the layout animation makes the list items animate on the next layout pass
        // after new data arrives.
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }


    /**
     * Exactly one of these two pairs is non-null, as chosen in setupView by the presenter's
     * isAppInfoList.
     */
    private JunkAdapter junkAdapter;
    private ArrayList<AppInfo> junkList;
    private AppInfoAdapter appInfoAdapter;
    private ArrayList<AppInfoItem> appInfoList;

    @Override
    public void showAppInfo(List<AppInfoItem> groups) {
        pbJunk.setVisibility(View.GONE);

        // The list is refilled in place; it is the same object passed to the adapter's constructor
        // in setupView.
        appInfoList.clear();
        appInfoList.addAll(groups);
        appInfoAdapter.setDataLoaded(true);
        playLayoutAnimation();
        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(fadeInAnim);
    }

    @Override
    public void showJunk(ArrayList<AppInfo> groups) {
        pbJunk.setVisibility(View.GONE);

        junkList.clear();
        junkList.addAll(groups);
        junkAdapter.setDataLoaded(true);
        playLayoutAnimation();
        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(fadeInAnim);
    }

    @Override
    public void updateOptimizeButton(CoolerState selection) {
        // && binds tighter than ||, so this reads (anySelected && GONE) || (allSelected && GONE). The
        // visibility checks keep repeated updates from restarting the fade.
        if (selection.isAnySelected() && tvOptimize.getVisibility() == View.GONE || selection.isAllSelected() && tvOptimize.getVisibility() == View.GONE) {
            tvOptimize.setVisibility(View.VISIBLE);

            tvOptimize.startAnimation(fadeInAnim);
        } else if (!selection.isAnySelected() && !selection.isAllSelected() && tvOptimize.getVisibility() == View.VISIBLE) {
            tvOptimize.startAnimation(fadeOutAnim);
            tvOptimize.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The 600 ms delay leaves the message on screen for a moment before the list replaces it.
        Executor.executeDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets bound views to null, so a delayed run after the activity is torn
                // down does nothing.
                if (tvBatteryMessage != null) {
                    if (animation == batteryMessageAnim) {
                        pbJunk.setVisibility(View.VISIBLE);
                        tvBatteryMessage.setVisibility(View.GONE);
                        flBatteryView.setVisibility(View.GONE);
                        llBatteryTop.setVisibility(View.VISIBLE);
                        stickyHeaderLayout.setVisibility(View.VISIBLE);
                        ((BatterySaverPresenter) presenter).startScan();
                    }
                }
            }
        }, 600L);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick
    public void onViewClicked() {
        // Clicks are ignored while the button is hidden, i.e. before results load or when nothing
        // is selected.
        if (tvOptimize.getVisibility() == View.GONE) {
            return;
        }
        Intent intent = new Intent(this, TouchBBSaverResultActivity.class);

        if (((BatterySaverPresenter) presenter).isAppInfoList()) {
            //boost的时候根据应用物理进行传递，用来进行显示界面
            intent.putExtra("selectMemorySize", appInfoAdapter.getSelectedNames());
        }
        intent.putExtra("isAppInfoList", ((BatterySaverPresenter) presenter).isAppInfoList());
        openActivity(intent);
        // This screen is finished so that going back from the result screen does not return here.
        finish();
    }
}

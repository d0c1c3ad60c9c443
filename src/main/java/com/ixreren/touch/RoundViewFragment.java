/*
 * Shows two circular gauges on the home screen, one for memory and one for storage, and turns
 * touches on them into MainActivity actions. Bus events carrying used and total gigabytes update
 * each gauge's label and percentage. Setting up the views asks the activity's presenter to reload
 * both figures. A touch on either panel plays a press or release animation and, on ACTION_UP,
 * starts the matching activity task.
 */
package com.ixreren.touch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.RoundIndicatorView;
import com.chris.touch.cleaner.R;

public class RoundViewFragment extends Fragment implements View.OnTouchListener {

    @BindView(R.id.hb)
    RoundIndicatorView mMemoryView;
    @BindView(R.id.o9)
    TextView mMemorySize;
    @BindView(R.id.mg)
    RoundIndicatorView mStoreView;
    @BindView(R.id.op)
    TextView mStoreSize;
    @BindView(R.id.gh)
    LinearLayout llMemory;
    @BindView(R.id.gv)
    LinearLayout llStorage;

    private Unbinder unbinder;
    /**
     * Host activity, cast in setupViews; the cast requires this fragment to be shown inside a
     * MainActivity.
     */
    private MainActivity activity;
    /**
     * Lives from onCreate to onDestroy, longer than any one view, so it survives view recreation;
     * clear in onDestroy disposes every subscription and leaves the composite reusable.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, before any view exists, and disposed in onDestroy. The text-view
        // null checks skip updates whenever the views are unbound.
        subscriptions.add(EventBus.getDefault().observe(MemoryRatioEvent.class).subscribe(new Consumer<MemoryRatioEvent>() {
            @Override
            public void accept(MemoryRatioEvent event) throws Exception {
                double used = event.getUsed();
                double total = event.getTotal();
                // For used 2.5 and total 4.0 the label reads "2.5GB /4.0GB", and the percentage
                // cast truncates 62.5 to 62.
                final String size = used + "GB /" + total + "GB";
                final int percentage = (int) ((used / total) * 100);
                // mMemorySize serves as the check that views are bound; mMemoryView is bound and
                // unbound together with it.
                if (mMemorySize != null) {
                    mMemorySize.setText(size);
                    // While "memoryBoosterInterval" is true the gauge shows two points less, so 62
                    // is drawn as 60.
                    if (CleanerCache.getInstance().getBoolean("memoryBoosterInterval", false))
                        mMemoryView.setCurrentNumAnim(percentage - 2);
                    else
                        mMemoryView.setCurrentNumAnim(percentage);
                }
            }
        }));
        subscriptions.add(EventBus.getDefault().observe(DoublePoint.class).subscribe(new Consumer<DoublePoint>() {
            @Override
            public void accept(DoublePoint event) throws Exception {
                // DoublePoint carries used gigabytes in x and total gigabytes in y.
                double used = event.getX();
                double total = event.getY();
                final String size = used + "GB /" + total + "GB";
                // The cast truncates toward zero; with a total of 0, the division yields NaN or
                // Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
                final int percentage = (int) ((used / total) * 100);
                if (mStoreSize != null) {
                    mStoreSize.setText(size);
                    mStoreView.setCurrentNumAnim(percentage);
                }
            }
        }));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cv, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // setupViews reads the fields bound just above, so it must run after ButterKnife.bind.
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // On compact screens both gauges get a fixed height of 161 dp, converted to pixels for the
        // current density.
        if (ScreenUtils.isCompactScreen()) {
            ViewGroup.LayoutParams storeLayoutParams = mStoreView.getLayoutParams();
            storeLayoutParams.height = DisplayUtils.dpToPx(getContext(), 161);
            mStoreView.setLayoutParams(storeLayoutParams);

            ViewGroup.LayoutParams memoryLayoutParams = mMemoryView.getLayoutParams();
            memoryLayoutParams.height = DisplayUtils.dpToPx(getContext(), 161);
            mMemoryView.setLayoutParams(memoryLayoutParams);
        }

        // Both panels share this fragment's onTouch, which tells them apart by view id.
        llMemory.setOnTouchListener(this);
        llStorage.setOnTouchListener(this);
        activity = (MainActivity) getActivity();
        // The gauges exist only from here on, and the bus keeps no event for late observers, so
        // the figures are asked for again now that they can be shown.
        activity.presenter.loadMemoryUsage();
        activity.presenter.loadStorageUsage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            // ACTION_DOWN plays R.anim.m, and every other action, including MOVE and CANCEL, plays
            // R.anim.n, so the release animation restarts on each move event.
            case R.id.gh://start boost
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.m);
                    llMemory.startAnimation(animation);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.n);
                    llMemory.startAnimation(animation);
                }
                // Only ACTION_UP launches the booster; a cancelled gesture animates back without
                // starting it.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    activity.startMemoryBooster();
                break;
            case R.id.gv://junk clean
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.m);
                    llStorage.startAnimation(animation);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.n);
                    llStorage.startAnimation(animation);
                }
                if (event.getAction() == MotionEvent.ACTION_UP)
                    activity.startJunkClean();
                break;
            default:
                break;
        }
        // Returning true consumes every event, including ACTION_DOWN, so the panel keeps receiving
        // the rest of the gesture up to ACTION_UP.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and the bus handlers check for that before
        // touching any view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }
}

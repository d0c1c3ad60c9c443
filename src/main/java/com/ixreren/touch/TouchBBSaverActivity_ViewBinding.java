/*
 * Connects a TouchBBSaverActivity to its layout. The constructor looks up each required view by id
 * in the source view and stores it in the matching package-visible field of the activity. It also
 * sets the optimize text view's click listener to call onViewClicked. unbind reverses this by
 * setting every field to null and detaching the click listener. It can run only once per binding.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.BatteryStateView;
import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public class TouchBBSaverActivity_ViewBinding implements Unbinder {
  private TouchBBSaverActivity target;

  /**
   * Kept separately from target.tvOptimize so that unbind can still remove the click listener
   * after the target's fields are cleared.
   */
  private View optimizeView;

  @UiThread
  public TouchBBSaverActivity_ViewBinding(final TouchBBSaverActivity target, View source) {
    this.target = target;

    View view;
    target.batteryStateScan = ViewFinder.findRequiredViewAsType(source, R.id.bd, "field 'batteryStateScan'", BatteryStateView.class);
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.tvBatteryMessage = ViewFinder.findRequiredViewAsType(source, R.id.nu, "field 'tvBatteryMessage'", TextView.class);
    target.flBatteryView = ViewFinder.findRequiredViewAsType(source, R.id.e3, "field 'flBatteryView'", FrameLayout.class);
    target.tvBatteryRotia = ViewFinder.findRequiredViewAsType(source, R.id.nv, "field 'tvBatteryRotia'", TextView.class);
    target.tvBattery = ViewFinder.findRequiredViewAsType(source, R.id.nt, "field 'tvBattery'", TextView.class);
    target.llBatteryTop = ViewFinder.findRequiredViewAsType(source, R.id.g5, "field 'llBatteryTop'", LinearLayout.class);
    target.mRecycView = ViewFinder.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    target.stickyHeaderLayout = ViewFinder.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    // tvOptimize is fetched as a plain View and then cast, because the same view also receives the
    // click listener and is stored in optimizeView.
    view = ViewFinder.findRequiredView(source, R.id.ob, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = ViewFinder.castView(view, R.id.ob, "field 'tvOptimize'", TextView.class);
    optimizeView = view;
    // The anonymous listener captures target, so it holds a reference to the activity until unbind
    // removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pbJunk = ViewFinder.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchBBSaverActivity target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryStateScan = null;
    target.tilteBar = null;
    target.tvBatteryMessage = null;
    target.flBatteryView = null;
    target.tvBatteryRotia = null;
    target.tvBattery = null;
    target.llBatteryTop = null;
    target.mRecycView = null;
    target.stickyHeaderLayout = null;
    target.tvOptimize = null;
    target.pbJunk = null;

    // Removing the listener drops the captured activity reference that the view would otherwise
    // keep.
    optimizeView.setOnClickListener(null);
    optimizeView = null;
  }
}

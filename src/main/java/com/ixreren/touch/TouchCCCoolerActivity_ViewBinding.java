/*
 * Binds nine view fields of TouchCCCoolerActivity by id and wires clicks on the coolerDown view to
 * the activity's no-argument onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

public class TouchCCCoolerActivity_ViewBinding implements Unbinder {
  private TouchCCCoolerActivity target;

  /**
   * This is the same view as target.coolerDown, kept here so unbind can still remove its listener
   * after the activity's field is nulled.
   */
  private View coolerDownView;

  @UiThread
  public TouchCCCoolerActivity_ViewBinding(final TouchCCCoolerActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.tvCoolerRotia = ViewFinder.findRequiredViewAsType(source, R.id.o0, "field 'tvCoolerRotia'", TextView.class);
    target.mRecycView = ViewFinder.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView for the field.
    view = ViewFinder.findRequiredView(source, R.id.ce, "field 'coolerDown' and method 'onViewClicked'");
    target.coolerDown = ViewFinder.castView(view, R.id.ce, "field 'coolerDown'", TextView.class);
    coolerDownView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.lottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cpucoolScanNotification = ViewFinder.findRequiredViewAsType(source, R.id.cg, "field 'cpucoolScanNotification'", TextView.class);
    target.llCoolerTop = ViewFinder.findRequiredViewAsType(source, R.id.g_, "field 'llCoolerTop'", LinearLayout.class);
    target.stickyHeaderLayout = ViewFinder.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.pbJunk = ViewFinder.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchCCCoolerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tilteBar = null;
    target.tvCoolerRotia = null;
    target.mRecycView = null;
    target.coolerDown = null;
    target.lottieAnimationView = null;
    target.cpucoolScanNotification = null;
    target.llCoolerTop = null;
    target.stickyHeaderLayout = null;
    target.pbJunk = null;

    coolerDownView.setOnClickListener(null);
    coolerDownView = null;
  }
}

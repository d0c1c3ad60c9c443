/*
 * Binds TouchMMBoosterResultActivity to its layout. The constructor finds each required view under
 * source by id, casts it to the field's type and assigns the activity's field. It then looks up
 * five clickable views that have no activity field and routes their clicks to onViewClicked. Each
 * of those five is kept in a field here so unbind can detach its listener later. unbind clears
 * target first, so a second call throws, and then nulls every bound field and drops every
 * listener.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

public class TouchMMBoosterResultActivity_ViewBinding implements Unbinder {
  private TouchMMBoosterResultActivity target;

  /**
   * Together with the four fields below, each holds one clickable view, found by ids ou, nr, od,
   * oo and nt in that order.
   */
  private View videoButton;

  private View audioButton;

  private View pictureButton;

  private View smartCleanButton;

  private View batteryButton;

  @UiThread
  public TouchMMBoosterResultActivity_ViewBinding(final TouchMMBoosterResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.lottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.tvReleased = ViewFinder.findRequiredViewAsType(source, R.id.oj, "field 'tvReleased'", TextView.class);
    target.llMemoryBoosterTop = ViewFinder.findRequiredViewAsType(source, R.id.gj, "field 'llMemoryBoosterTop'", LinearLayout.class);
    target.llResultFiles = ViewFinder.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
    target.llReleased = ViewFinder.findRequiredViewAsType(source, R.id.go, "field 'llReleased'", LinearLayout.class);
    target.ivBoosterTop = ViewFinder.findRequiredViewAsType(source, R.id.fb, "field 'ivBoosterTop'", ImageView.class);
    target.mScrollView = ViewFinder.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = ViewFinder.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = ViewFinder.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = ViewFinder.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = ViewFinder.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = ViewFinder.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
    // Clickable views are found with findRequiredView only and are stored in this binding's
    // fields, not assigned to the activity.
    view = ViewFinder.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
    videoButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method, which picks the action from the clicked view's
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
    audioButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.od, "method 'onViewClicked'");
    pictureButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    smartCleanButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.nt, "method 'onViewClicked'");
    batteryButton = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchMMBoosterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. onAnimationEnd checks llMemoryBoosterTop for
    // null and returns, so a late animation callback touches nothing.
    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.tvReleased = null;
    target.llMemoryBoosterTop = null;
    target.llResultFiles = null;
    target.llReleased = null;
    target.ivBoosterTop = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the activity.
    videoButton.setOnClickListener(null);
    videoButton = null;
    audioButton.setOnClickListener(null);
    audioButton = null;
    pictureButton.setOnClickListener(null);
    pictureButton = null;
    smartCleanButton.setOnClickListener(null);
    smartCleanButton = null;
    batteryButton.setOnClickListener(null);
    batteryButton = null;
  }
}

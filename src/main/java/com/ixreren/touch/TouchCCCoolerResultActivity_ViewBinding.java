/*
 * Binds eleven view fields of TouchCCCoolerResultActivity by id. It also routes clicks from four
 * further views to the activity's onViewClicked(View), whose switch sends them to the video, audio
 * and picture managers or to the smart-clean dismissal. The click views are kept here only so
 * unbind can remove their listeners. unbind clears everything; a second call throws
 * IllegalStateException.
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

public class TouchCCCoolerResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TouchCCCoolerResultActivity target;

  private View videoEntryView;

  private View audioEntryView;

  private View pictureEntryView;

  private View smartCleanDismissView;

  @UiThread
  public TouchCCCoolerResultActivity_ViewBinding(final TouchCCCoolerResultActivity target, View source) {
    this.target = target;

    View view;
    target.lottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.llResultFiles = ViewFinder.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
    target.llCpuCoolerTop = ViewFinder.findRequiredViewAsType(source, R.id.gb, "field 'llCpuCoolerTop'", LinearLayout.class);
    target.ivCooler = ViewFinder.findRequiredViewAsType(source, R.id.fc, "field 'ivCooler'", ImageView.class);
    target.mScrollView = ViewFinder.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = ViewFinder.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = ViewFinder.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = ViewFinder.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = ViewFinder.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = ViewFinder.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
    // The ids wired here must match the cases of the activity's switch; otherwise a tap reaches
    // onViewClicked and does nothing, since the switch has no default.
    view = ViewFinder.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
    videoEntryView = view;
    // The anonymous listener captures target, tying the view to the activity until unbind sets the
    // listener to null.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
    audioEntryView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.od, "method 'onViewClicked'");
    pictureEntryView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    smartCleanDismissView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchCCCoolerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.llResultFiles = null;
    target.llCpuCoolerTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Detaching each listener releases the activity reference captured inside it.
    videoEntryView.setOnClickListener(null);
    videoEntryView = null;
    audioEntryView.setOnClickListener(null);
    audioEntryView = null;
    pictureEntryView.setOnClickListener(null);
    pictureEntryView = null;
    smartCleanDismissView.setOnClickListener(null);
    smartCleanDismissView = null;
  }
}

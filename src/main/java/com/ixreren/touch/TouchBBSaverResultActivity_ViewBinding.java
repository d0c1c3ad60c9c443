/*
 * Binds views and click handlers to the fields of a TouchBBSaverResultActivity, and undoes this in
 * unbind. The constructor looks up eleven views by id and stores them in the activity's fields. It
 * then finds five more views that only carry clicks and wires each one to the activity's
 * onViewClicked(View), keeping them here so unbind can detach them. Call unbind only once; after
 * it runs, the activity's bound fields are null, and any code that reads them later has to cope
 * with that.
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

public class TouchBBSaverResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; null marks the bindings as already cleared.
   */
  private TouchBBSaverResultActivity target;

  /**
   * The five click-only views are kept only so unbind can remove their listeners, because the
   * activity has no field for them.
   */
  private View videoEntryView;

  private View audioEntryView;

  private View pictureEntryView;

  private View extraEntryView;

  private View smartCleanDismissView;

  @UiThread
  public TouchBBSaverResultActivity_ViewBinding(final TouchBBSaverResultActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.llResultFiles = ViewFinder.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
    target.llBatterySaverTop = ViewFinder.findRequiredViewAsType(source, R.id.g4, "field 'llBatterySaverTop'", LinearLayout.class);
    target.ivCooler = ViewFinder.findRequiredViewAsType(source, R.id.fc, "field 'ivCooler'", ImageView.class);
    target.mScrollView = ViewFinder.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = ViewFinder.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = ViewFinder.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = ViewFinder.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
    target.lottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.advertContainer = ViewFinder.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = ViewFinder.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
    // Each of the five listeners passes the tapped view through, so the activity's single
    // onViewClicked has to tell the sources apart by the view it receives.
    view = ViewFinder.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
    videoEntryView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind replaces the listener with null.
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
    view = ViewFinder.findRequiredView(source, R.id.ny, "method 'onViewClicked'");
    extraEntryView = view;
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
    TouchBBSaverResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means a second unbind call fails at the check
    // above instead of nulling the fields again.
    this.target = null;

    target.tilteBar = null;
    target.llResultFiles = null;
    target.llBatterySaverTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.lottieAnimationView = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Removing each listener drops the view's link to the activity, which the listener held
    // through the captured target.
    videoEntryView.setOnClickListener(null);
    videoEntryView = null;
    audioEntryView.setOnClickListener(null);
    audioEntryView = null;
    pictureEntryView.setOnClickListener(null);
    pictureEntryView = null;
    extraEntryView.setOnClickListener(null);
    extraEntryView = null;
    smartCleanDismissView.setOnClickListener(null);
    smartCleanDismissView = null;
  }
}

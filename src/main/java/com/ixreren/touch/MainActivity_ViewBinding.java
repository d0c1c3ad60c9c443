/*
 * Wires MainActivity's annotated views and routes clicks on sixteen of them to its single
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each id in the
 * source tree through ViewFinder and assigns the fields of the target. For every clickable view it
 * keeps a private reference and attaches a listener that forwards the clicked view. unbind clears
 * the target's fields, detaches every listener and drops the references. Each instance can be
 * unbound only once, because a second call throws.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chris.touch.cleaner.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Clickable views are held apart from the target's fields so unbind can detach their listeners
   * after those fields are nulled. Several click targets have no field on the activity at all.
   */
  private View viewSwipe;

  private View viewAboutUs;

  private View viewSmartClean;

  private View viewFeedback;

  private View viewOpenDrawer;

  private View viewRate;

  private View viewTrigger;

  private View viewMemoryBooster;

  private View viewJunkFiles;

  private View viewAdvancedClean;

  private View viewPictures;

  private View viewAppManager;

  private View viewVideos;

  private View viewAudio;

  private View viewCpuCooler;

  private View viewBatterySaver;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each listener passes its clicked view, p0, on to
    // onViewClicked, which switches on the view's id.
    View view;
    target.mNavigationView = ViewFinder.findRequiredViewAsType(source, R.id.jc, "field 'mNavigationView'", FrameLayout.class);
    target.mDrawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.d3, "field 'mDrawerLayout'", DrawerLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field and kept for unbind.
    view = ViewFinder.findRequiredView(source, R.id.fp, "field 'ivSwipe' and method 'onViewClicked'");
    target.ivSwipe = ViewFinder.castView(view, R.id.fp, "field 'ivSwipe'", ImageView.class);
    viewSwipe = view;
    // The anonymous listener forwards to the activity's single handler, and so does each listener
    // below.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.kf, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = ViewFinder.castView(view, R.id.kf, "field 'rlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.fn, "field 'ivSmartClean' and method 'onViewClicked'");
    target.ivSmartClean = ViewFinder.castView(view, R.id.fn, "field 'ivSmartClean'", ImageView.class);
    viewSmartClean = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are fields only and get no click listener.
    target.ivRed = ViewFinder.findRequiredViewAsType(source, R.id.oi, "field 'ivRed'", TextView.class);
    target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.h2, "field 'mViewPager'", ViewPager.class);
    target.llLeft = ViewFinder.findRequiredViewAsType(source, R.id.gg, "field 'llLeft'", LinearLayout.class);
    target.llRight = ViewFinder.findRequiredViewAsType(source, R.id.gq, "field 'llRight'", LinearLayout.class);
    // From here on the views are click targets only. The activity has no field for them, so this
    // binding holds the only reference.
    view = ViewFinder.findRequiredView(source, R.id.kk, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ba, "method 'onViewClicked'");
    viewOpenDrawer = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ko, "method 'onViewClicked'");
    viewRate = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.na, "method 'onViewClicked'");
    viewTrigger = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.gi, "method 'onViewClicked'");
    viewMemoryBooster = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.gd, "method 'onViewClicked'");
    viewJunkFiles = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.g2, "method 'onViewClicked'");
    viewAdvancedClean = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ja, "method 'onViewClicked'");
    viewPictures = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ox, "method 'onViewClicked'");
    viewAppManager = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.jb, "method 'onViewClicked'");
    viewVideos = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.j_, "method 'onViewClicked'");
    viewAudio = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ga, "method 'onViewClicked'");
    viewCpuCooler = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.g3, "method 'onViewClicked'");
    viewBatterySaver = view;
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
    MainActivity target = this.target;
    // A repeated unbind fails here with a clear message instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view field.
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.ivSwipe = null;
    target.rlAboutUs = null;
    target.ivSmartClean = null;
    target.ivRed = null;
    target.mViewPager = null;
    target.llLeft = null;
    target.llRight = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    viewSwipe.setOnClickListener(null);
    viewSwipe = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewOpenDrawer.setOnClickListener(null);
    viewOpenDrawer = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewTrigger.setOnClickListener(null);
    viewTrigger = null;
    viewMemoryBooster.setOnClickListener(null);
    viewMemoryBooster = null;
    viewJunkFiles.setOnClickListener(null);
    viewJunkFiles = null;
    viewAdvancedClean.setOnClickListener(null);
    viewAdvancedClean = null;
    viewPictures.setOnClickListener(null);
    viewPictures = null;
    viewAppManager.setOnClickListener(null);
    viewAppManager = null;
    viewVideos.setOnClickListener(null);
    viewVideos = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewCpuCooler.setOnClickListener(null);
    viewCpuCooler = null;
    viewBatterySaver.setOnClickListener(null);
    viewBatterySaver = null;
  }
}

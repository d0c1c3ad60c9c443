/*
 * Connects TouchMMBoostActivity to its layout. The constructor finds each required view under
 * source by id, casts it to the field's type and assigns the activity's field. It also routes
 * clicks on the booster and cool-down views to onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

public class TouchMMBoostActivity_ViewBinding implements Unbinder {
  private TouchMMBoostActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; coolDownView plays
   * the same role for the cool-down button.
   */
  private View boosterView;

  private View coolDownView;

  @UiThread
  public TouchMMBoostActivity_ViewBinding(final TouchMMBoostActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = ViewFinder.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    target.tvMemoryRotia = ViewFinder.findRequiredViewAsType(source, R.id.o8, "field 'tvMemoryRotia'", TextView.class);
    target.tvMemorySize = ViewFinder.findRequiredViewAsType(source, R.id.o9, "field 'tvMemorySize'", TextView.class);
    target.tvSelectMemorySize = ViewFinder.findRequiredViewAsType(source, R.id.ol, "field 'tvSelectMemorySize'", TextView.class);
    target.llMemorySizeLayout = ViewFinder.findRequiredViewAsType(source, R.id.gl, "field 'llMemorySizeLayout'", LinearLayout.class);
    target.llMemoryRotiaLayout = ViewFinder.findRequiredViewAsType(source, R.id.gk, "field 'llMemoryRotiaLayout'", LinearLayout.class);
    // The booster view is looked up once and used for both the tvBooster field and the listener,
    // so both refer to the same view.
    view = ViewFinder.findRequiredView(source, R.id.bj, "field 'tvBooster' and method 'onViewClicked'");
    target.tvBooster = ViewFinder.castView(view, R.id.bj, "field 'tvBooster'", TextView.class);
    boosterView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method, which tells the two buttons apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ny, "field 'tvCoolDown' and method 'onViewClicked'");
    target.tvCoolDown = ViewFinder.castView(view, R.id.ny, "field 'tvCoolDown'", TextView.class);
    coolDownView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pbJunk = ViewFinder.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchMMBoostActivity target = this.target;
    // target is nulled by the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.tvMemoryRotia = null;
    target.tvMemorySize = null;
    target.tvSelectMemorySize = null;
    target.llMemorySizeLayout = null;
    target.llMemoryRotiaLayout = null;
    target.tvBooster = null;
    target.tvCoolDown = null;
    target.pbJunk = null;

    // The listeners are detached before their views are dropped, so those views no longer call
    // into the activity.
    boosterView.setOnClickListener(null);
    boosterView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
  }
}

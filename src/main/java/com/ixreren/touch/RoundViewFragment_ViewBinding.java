/*
 * ButterKnife binding for RoundViewFragment: the constructor finds the two gauges, two size labels
 * and two touch panels by id in the inflated layout and writes them into the fragment's
 * package-visible fields. unbind sets all six back to null.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.RoundIndicatorView;
import com.chris.touch.cleaner.R;

public class RoundViewFragment_ViewBinding implements Unbinder {
  private RoundViewFragment target;

  @UiThread
  public RoundViewFragment_ViewBinding(RoundViewFragment target, View source) {
    this.target = target;

    target.mMemoryView = ViewFinder.findRequiredViewAsType(source, R.id.hb, "field 'mMemoryView'", RoundIndicatorView.class);
    target.mMemorySize = ViewFinder.findRequiredViewAsType(source, R.id.o9, "field 'mMemorySize'", TextView.class);
    target.mStoreView = ViewFinder.findRequiredViewAsType(source, R.id.mg, "field 'mStoreView'", RoundIndicatorView.class);
    target.mStoreSize = ViewFinder.findRequiredViewAsType(source, R.id.op, "field 'mStoreSize'", TextView.class);
    target.llMemory = ViewFinder.findRequiredViewAsType(source, R.id.gh, "field 'llMemory'", LinearLayout.class);
    target.llStorage = ViewFinder.findRequiredViewAsType(source, R.id.gv, "field 'llStorage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundViewFragment target = this.target;
    // target is nulled before the fields are cleared, so any second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // RoundViewFragment's event handlers rely on these nulls to skip updates once its view is
    // gone.
    target.mMemoryView = null;
    target.mMemorySize = null;
    target.mStoreView = null;
    target.mStoreSize = null;
    target.llMemory = null;
    target.llStorage = null;
  }
}

/*
 * ButterKnife binding for RoundAdFragment: the constructor finds the R.id.kg RelativeLayout in the
 * inflated view and stores it in the fragment, and unbind clears it again.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.chris.touch.cleaner.R;

public class RoundAdFragment_ViewBinding implements Unbinder {
  private RoundAdFragment target;

  @UiThread
  public RoundAdFragment_ViewBinding(RoundAdFragment target, View source) {
    this.target = target;

    target.rlAdContain = ViewFinder.findRequiredViewAsType(source, R.id.kg, "field 'rlAdContain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundAdFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdContain = null;
  }
}

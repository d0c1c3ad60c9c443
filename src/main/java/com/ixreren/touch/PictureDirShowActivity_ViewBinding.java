/*
 * Wires PictureDirShowActivity's view fields to views found by id in a source view, and routes
 * clicks on the R.id.o3 view to onViewClicked. unbind reverses this once: it clears the fields,
 * detaches the listener and refuses a second call.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

public class PictureDirShowActivity_ViewBinding implements Unbinder {
  private PictureDirShowActivity target;

  /**
   * Kept only so unbind can remove the click listener set here.
   */
  private View deleteView;

  @UiThread
  public PictureDirShowActivity_ViewBinding(PictureDirShowActivity target, View source) {
    this.target = target;

    target.tilteBar = ViewFinder.findRequiredView(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    // Looked up first as a plain View so the same instance can take the listener and be stored. It
    // is then checked as a TextView for the field.
    View view = ViewFinder.findRequiredView(source, R.id.o3, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = ViewFinder.findRequiredViewAsType(view, R.id.o3, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mGridView = ViewFinder.findRequiredView(source, R.id.e8, "field 'mGridView'", GridView.class);
    target.pbJunk = ViewFinder.findRequiredView(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDirShowActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvDelete = null;
    target.mGridView = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.ProgressWheel;
import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

/**
 * Binds the activity's views by id and sends clicks on the delete button to onViewClicked.
 */
public class AudioManagerActivity_ViewBinding implements Unbinder {
  private AudioManagerActivity target;

  private View deleteView;

  @UiThread
  public AudioManagerActivity_ViewBinding(final AudioManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = ViewFinder.findRequiredView(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = ViewFinder.findRequiredView(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = ViewFinder.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
    // The click view is kept here so unbind can detach its listener after the target's field is
    // cleared.
    deleteView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.pbJunk = ViewFinder.findRequiredView(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioManagerActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

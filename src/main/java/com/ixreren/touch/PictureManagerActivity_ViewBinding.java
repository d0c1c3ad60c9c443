/*
 * Assigns PictureManagerActivity's title bar and grid fields from views found by id in a source
 * view, and clears them again on unbind.
 */
package com.ixreren.touch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

public class PictureManagerActivity_ViewBinding implements Unbinder {
  private PictureManagerActivity target;

  @UiThread
  public PictureManagerActivity_ViewBinding(PictureManagerActivity target, View source) {
    this.target = target;

    target.tilteBar = ViewFinder.findRequiredView(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.pictureResultViewGv = ViewFinder.findRequiredView(source, R.id.jx, "field 'pictureResultViewGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureManagerActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.pictureResultViewGv = null;
  }
}

/*
 * Fills the activity's four view fields from a source view and routes clicks on the delete view to
 * onViewClicked, and unbind undoes both. unbind clears target first, so only the first call
 * succeeds and any later call throws IllegalStateException.
 */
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

public class TouchVideoManagerActivity_ViewBinding implements Unbinder {
    private TouchVideoManagerActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's fields are cleared.
     */
    private View deleteView;

    @UiThread
    public TouchVideoManagerActivity_ViewBinding(final TouchVideoManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tilteBar = ViewFinder.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.mRecycView = ViewFinder.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
        // Looked up once and used both for the mDelete field and for the click listener, as the
        // description string names both.
        view = ViewFinder.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = ViewFinder.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });
        target.pbJunk = ViewFinder.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TouchVideoManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        target.tilteBar = null;
        target.mRecycView = null;
        target.mDelete = null;
        target.pbJunk = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}

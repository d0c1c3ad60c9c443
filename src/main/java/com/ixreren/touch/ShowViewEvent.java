/*
 * Immutable carrier: the view is fixed at construction and read back with getView.
 */
package com.ixreren.touch;

import android.view.View;

/**
 * Carries a view (the home ad) for the home screen's second page to show.
 */
public class ShowViewEvent {

    private final View view;

    public ShowViewEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}

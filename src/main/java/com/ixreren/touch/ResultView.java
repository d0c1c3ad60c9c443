/*
 * Three calls on the screen: the released amount as a number, a text to show, and the hosting
 * activity.
 */
package com.ixreren.touch;

import android.app.Activity;

/**
 * The memory boost result screen as BoosterResultPresenter drives it.
 */
public interface ResultView {
    /** The memory released, in MB. */
    void setReleasedSize(double releasedSize);

    void setReleasedText(String text);

    Activity getActivity();
}

package com.ixreren.touch;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the _ViewBinding classes set: one click per frame goes to doClick.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}

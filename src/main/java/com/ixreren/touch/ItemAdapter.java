/*
 * Forwards BaseListAdapter's bindView to the abstract convert unchanged, so a subclass, anonymous
 * as in JFilesCleanActivity, writes only convert.
 */
package com.ixreren.touch;

import android.content.Context;

import java.util.List;

/**
 * A BaseListAdapter whose rows are bound by convert.
 */
public abstract class ItemAdapter<T> extends BaseListAdapter<T> {

    public ItemAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void bindView(ViewHolder holder, T data, int position) {
        convert(holder, data, position);
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}

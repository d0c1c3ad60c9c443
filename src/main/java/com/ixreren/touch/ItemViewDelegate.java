/*
 * isForViewType chooses, for each item and position, the delegate whose layout and onBindView
 * serve that row.
 */
package com.ixreren.touch;

/**
 * One row type of a MultiTypeListAdapter: its layout, which items it shows and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    void onBindView(ViewHolder holder, T data, int position);

    boolean isForViewType(T item, int position);
}

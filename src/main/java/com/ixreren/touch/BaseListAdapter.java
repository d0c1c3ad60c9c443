/*
 * Single-layout specialisation of MultiTypeListAdapter. The constructor registers one
 * ItemViewDelegate that accepts every item and position, reports layoutId as its layout, and
 * forwards binding to the subclass's bindView, so subclasses only implement bindView.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseListAdapter<T> extends MultiTypeListAdapter<T> {

    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> items;

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;

        // The delegate is added in the constructor, so it is registered before any row is bound.
        // Its getLayoutId reads the captured constructor parameter layoutId, not the field, so
        // changing the field later does not change the layout it reports.
        addDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public void onBindView(ViewHolder holder, T data, int position) {
                bindView(holder, data, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

        });
    }

    protected abstract void bindView(ViewHolder holder, T data, int position);

}

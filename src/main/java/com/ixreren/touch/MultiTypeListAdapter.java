/*
 * Adapts a list to ListView through pluggable delegates. The view type of a position is the index
 * of the first delegate whose isForViewType accepts the item. All delegates must therefore be
 * added, in their final order, before the adapter is set, because ListView reads the type count
 * when the adapter is set and recycles views by type index.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are drawn by delegates: each item goes to the first delegate that takes
 * it, and its row view is reused only by rows of the same delegate.
 */
public class MultiTypeListAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiTypeListAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type, hence the minimum of 1 when no delegate has been
        // added yet.
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // An item that no delegate accepts raises an error instead of producing a blank row.
        throw new IllegalArgumentException("No delegate for position " + position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegates.get(getItemViewType(position));
        // ListView hands back only a view of the same type, so a reused view came from this
        // delegate's layout. The code relies on its holder being stored as the view's tag.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(mContext).inflate(delegate.getLayoutId(), parent, false))
                : (ViewHolder) convertView.getTag();
        delegate.onBindView(holder, getItem(position), position);
        return holder.getConvertView();
    }
}

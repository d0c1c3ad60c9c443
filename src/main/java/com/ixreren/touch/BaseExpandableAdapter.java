/*
 * Flattens sections into one RecyclerView list. A subclass reports each section's child count,
 * whether it has a header or footer, the layouts and how to bind each row. The adapter walks the
 * sections in order to map an adapter position back to a row type, section and child index.
 * Nothing is cached, so every count or lookup makes a fresh pass over the sections.
 */
package com.ixreren.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter over sections. Each section shows an optional header row, its child rows
 * and an optional footer row, in that order. A tap on a child row goes to the item click listener.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * These codes are the RecyclerView view types, and onCreateViewHolder uses them to pick the
     * header, footer or child layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_FOOTER = 2;

    public interface OnItemClickListener {
        void onItemClick(BaseExpandableAdapter adapter, ItemViewHolder holder, int groupPosition, int childPosition);
    }

    /** The same listener under the name the audio screen uses. */
    public interface ItemClickListener extends OnItemClickListener {
    }

    protected Context mContext;
    private OnItemClickListener itemClickListener;

    public BaseExpandableAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getSectionCount() {
        // The default is one section, so a flat list only needs getItemCount(int), the child
        // layout and the child binder.
        return 1;
    }

    /** Child view types per section; every child row here uses type code 0. */
    public int getViewTypeCount() {
        return 1;
    }

    public abstract int getItemCount(int sectionIndex);

    public boolean hasHeader(int sectionIndex) {
        return false;
    }

    public boolean hasFooter(int sectionIndex) {
        return false;
    }

    public int getHeaderLayout(int viewTypeCode) {
        return 0;
    }

    public abstract int getChildLayout(int viewTypeCode);

    public int getFooterLayout(int viewTypeCode) {
        return 0;
    }

    public void bindHeaderView(ItemViewHolder holder, int sectionIndex) {
    }

    public abstract void bindChildView(ItemViewHolder holder, int sectionIndex, int index);

    public void bindFooterView(ItemViewHolder holder, int sectionIndex) {
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += sectionSize(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout getters always receive code 0, so all headers share one layout, and so do all
        // footers and all children.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(0)
                : viewType == TYPE_FOOTER ? getFooterLayout(0) : getChildLayout(0);
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[0] == TYPE_HEADER) {
            bindHeaderView(holder, place[1]);
        } else if (place[0] == TYPE_FOOTER) {
            bindFooterView(holder, place[1]);
        } else {
            bindChildView(holder, place[1], place[2]);
            // A new listener is set on every bind. The position is read again at click time
            // because the row may have moved since it was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION when the row was removed or the adapter
                    // is mid-update, and then the tap is dropped.
                    if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                        int[] at = locate(current);
                        itemClickListener.onItemClick(BaseExpandableAdapter.this, holder, at[1], at[2]);
                        // The listener may have changed the item, so the row is bound again.
                        notifyItemChanged(current);
                    }
                }
            });
        }
    }

    private int sectionSize(int section) {
        // A header and a footer each add one row, so a section with a header, 3 children and no
        // footer takes 4 positions.
        return (hasHeader(section) ? 1 : 0) + getItemCount(section) + (hasFooter(section) ? 1 : 0);
    }

    /** Row type, section and index in the section for an adapter position. */
    private int[] locate(int position) {
        // Example: section 0 has a header and 2 children (3 rows), and section 1 has 2 children
        // and a footer. Position 4 passes section 0 and becomes 1 in section 1, which is child
        // index 1. Position 5 becomes 2 and is the footer.
        for (int section = 0; section < getSectionCount(); section++) {
            int size = sectionSize(section);
            if (position < size) {
                if (hasHeader(section) && position == 0) {
                    return new int[]{TYPE_HEADER, section, -1};
                }
                int index = position - (hasHeader(section) ? 1 : 0);
                if (index < getItemCount(section)) {
                    return new int[]{TYPE_CHILD, section, index};
                }
                return new int[]{TYPE_FOOTER, section, -1};
            }
            position -= size;
        }
        // Reached only for positions at or past getItemCount(), since every smaller position falls
        // in some section.
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}

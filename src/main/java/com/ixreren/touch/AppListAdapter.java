/*
 * Binds AppInfo rows into a RecyclerView, with an optional header at position 0 that shifts every
 * row down by one. Until setSelectable(true) is called, check boxes stay invisible and taps do
 * nothing. After that, each tap flips the row's checked flag, redraws that row, recounts all rows
 * and calls postSelection, which subclasses override to post their own event type.
 * getSelectedNames later reads the same flags to collect the chosen names.
 */
package com.ixreren.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chris.touch.cleaner.R;

import java.util.HashSet;
import java.util.List;

/**
 * Rows of apps or processes (icon, label, size, check box) under an optional header row. Once the
 * list is selectable, a tap on a row toggles it and the new selection is posted on the EventBus
 * as a BooleanPair (some row selected, every row selected) for the screen's presenter.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    protected final Context context;
    /**
     * Only the reference is stored, so flags flipped here are seen by whoever built the list.
     */
    private final List<? extends AppInfo> items;
    private final String header;
    private boolean selectable;

    public AppListAdapter(Context context, List<? extends AppInfo> items) {
        this(context, items, null);
    }

    protected AppListAdapter(Context context, List<? extends AppInfo> items, String header) {
        this.context = context;
        this.items = items;
        this.header = header;
    }

    /**
     * Called once the list is filled: shows the rows with their check boxes.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * The names of the selected rows, that is the processes or packages to close.
     */
    public HashSet<String> getSelectedNames() {
        // A set, so rows that share a name give one entry; an empty list gives an empty set.
        HashSet<String> names = new HashSet<>();
        for (AppInfo item : items) {
            if (item.isChecked()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    protected void postSelection(boolean anySelected, boolean allSelected) {
        EventBus.getDefault().post(new BooleanPair(anySelected, allSelected));
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With a header and 3 rows this is 4; without a header it is 3.
        return items.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when header is non-null.
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.tools_list_header : R.layout.tools_app_item;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Header holders come from the same Holder constructor, but none of their fields are used;
        // the header layout's root has to be a TextView, or this cast throws.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((TextView) holder.itemView).setText(header);
            return;
        }
        // Removes the header offset: with a header, adapter position 2 reads items.get(1).
        final AppInfo item = items.get(position - headerCount());
        holder.icon.setImageDrawable(item.getIcon());
        holder.label.setText(item.getLabel());
        holder.size.setText(ProcessUtil.toMegabytes(item.getSize()) + "MB");
        // INVISIBLE rather than GONE keeps the check box's space in the row before selection is
        // enabled.
        holder.check.setVisibility(selectable ? View.VISIBLE : View.INVISIBLE);
        holder.check.setChecked(item.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is attached before the list becomes selectable, so this check is
                // what ignores early taps.
                if (!selectable) {
                    return;
                }
                item.setChecked(!item.isChecked());
                notifyItemChanged(holder.getAdapterPosition());
                // Counts every row, not just this one: with 3 rows of which 2 are now checked it
                // posts (true, false), and unchecking the last checked row posts (false, false).
                int selected = 0;
                for (AppInfo each : items) {
                    if (each.isChecked()) {
                        selected++;
                    }
                }
                postSelection(selected > 0, selected == items.size());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        TextView size;
        CheckBox check;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tools_app_icon);
            label = itemView.findViewById(R.id.tools_app_label);
            size = itemView.findViewById(R.id.tools_app_size);
            check = itemView.findViewById(R.id.tools_app_check);
        }
    }
}

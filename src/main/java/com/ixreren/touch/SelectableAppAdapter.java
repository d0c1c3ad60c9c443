/*
 * List adapter that shows each item's file path as a thumbnail, where tapping a row toggles its
 * selection. It tracks selected paths in a set alongside each item's own selected flag. On every
 * toggle it posts an AdsConfig event with the new state and the selection count. It can also
 * remove the items whose paths are in a given set.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import cn.pedant.SweetAlert.R;

import java.util.HashSet;
import java.util.List;

public class SelectableAppAdapter extends ItemAdapter<AdItem> {

    /**
     * Kept in step with each item's selected flag by the click handler, and replaced by an empty
     * set after a removal.
     */
    private HashSet<String> selectedPaths = new HashSet();
    public SelectableAppAdapter(Context context, int itemLayoutRes, List<AdItem> items) {
        super(context, itemLayoutRes, items);
    }

    @Override protected void convert(ViewHolder holder, final AdItem item, int position) {
        // Loads the local file with Glide, skipping the disk cache, and shows the same placeholder
        // while loading and on error.
        Glide
                .with(context)
                .load("file://" + item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(com.chris.touch.cleaner.R.drawable.gz)
                .error(com.chris.touch.cleaner.R.drawable.gz)
                .into(
                        (ImageView) holder.getView(R.id.image));
        // f3's selected state and h4's visibility follow the item's flag on every bind, so
        // recycled views show the current state.
        holder.getView(com.chris.touch.cleaner.R.id.f3).setSelected(item.isSelected());
        holder.getView(com.chris.touch.cleaner.R.id.h4).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.getView(com.chris.touch.cleaner.R.id.li).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set is updated from the old flag before toggleSelection flips it, so the
                // count posted next already includes this change.
                if (item.isSelected()) {
                    selectedPaths.remove(item.getPath());
                } else {
                    selectedPaths.add(item.getPath());
                }
                toggleSelection(item);
            }
        });
    }

    public void toggleSelection(AdItem item) {
        item.setSelected(!item.isSelected());
        // After the flip, !item.isSelected() is true when the item was just selected.
        EventBus.getDefault().post(new AdsConfig(!item.isSelected(), selectedPaths.size()));
        notifyDataSetChanged();
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Compares every given path with every item's path, then resets the selection.
     */
    public void removeSelectedItems(HashSet<String> paths) {
        for(String path : paths){
            for(int i = 0; i < this.items.size(); i++){
                AdItem item = items.get(i);
                if(item.getPath().equals(path)){
                    items.remove(i);
                }
            }
        }
        // A new set replaces the old one, so any set obtained earlier from getSelectedPaths,
        // including the one passed in, keeps its contents.
        this.selectedPaths = new HashSet<>();
        notifyDataSetChanged();
    }
}

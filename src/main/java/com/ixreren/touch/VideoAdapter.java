package com.ixreren.touch;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chris.touch.cleaner.R;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One section of video rows: thumbnail, file name, size and a check mark showing the selection.
 */
public class VideoAdapter extends BaseExpandableAdapter {

    private final List<VideoItem> items;

    public VideoAdapter(Context context, List<VideoItem> items) {
        super(context);
        this.items = items;
    }

    public List<VideoItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount(int sectionIndex) {
        return items.size();
    }

    @Override
    public int getChildLayout(int viewTypeCode) {
        return R.layout.media_video_item;
    }

    @Override
    public void bindChildView(ItemViewHolder holder, int sectionIndex, int index) {
        VideoItem item = items.get(index);
        File file = new File(item.getPath());
        Glide.with(mContext)
                .load(file)
                .centerCrop()
                .placeholder(R.drawable.g0)
                .into((ImageView) holder.getView(R.id.media_video_thumb));
        holder.setText(R.id.media_video_name, file.getName());
        holder.setText(R.id.media_video_size, FileSizeFormatter.formatSize(file.length()));
        holder.getView(R.id.media_video_check).setSelected(item.isSelected());
    }

    public HashSet<String> getSelectedPaths() {
        HashSet<String> paths = new HashSet<>();
        for (VideoItem item : items) {
            if (item.isSelected()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    public void removeItems(HashSet<String> paths) {
        for (Iterator<VideoItem> it = items.iterator(); it.hasNext(); ) {
            if (paths.contains(it.next().getPath())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }
}

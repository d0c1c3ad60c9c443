/*
 * Binds each PictureFolder into a row and forwards row taps to one optional listener. bindView
 * runs for every row shown: it loads the cover with Glide and sets the name and count. The
 * listener is looked up at tap time, so it may be set after the rows are bound.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chris.touch.cleaner.R;

import java.util.List;

/**
 * Grid of picture folders: cover picture, name and picture count. A tap opens the folder.
 */
public class DirectoryListAdapter extends BaseListAdapter<PictureFolder> {

    public interface OnDirectoryClickListener {
        void openDirectory(String dirPath, String dirName);
    }

    private OnDirectoryClickListener onDirectoryClickListener;

    public DirectoryListAdapter(Context context, int layoutId, List<PictureFolder> folders) {
        super(context, layoutId, folders);
    }

    public void setOnDirectoryClickListener(OnDirectoryClickListener onDirectoryClickListener) {
        this.onDirectoryClickListener = onDirectoryClickListener;
    }

    @Override
    protected void bindView(ViewHolder holder, final PictureFolder folder, int position) {
        Glide.with(context)
                .load("file://" + folder.getCoverPath())
                .centerCrop()
                .placeholder(R.drawable.gz)
                .into((ImageView) holder.getView(R.id.media_folder_cover));
        ((TextView) holder.getView(R.id.media_folder_name)).setText(folder.getName());
        ((TextView) holder.getView(R.id.media_folder_count)).setText(String.valueOf(folder.getCount()));
        // A new listener is set on each bind and captures this row's folder, so a recycled row
        // opens the folder it now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDirectoryClickListener != null) {
                    onDirectoryClickListener.openDirectory(folder.getPath(), folder.getName());
                }
            }
        });
    }
}

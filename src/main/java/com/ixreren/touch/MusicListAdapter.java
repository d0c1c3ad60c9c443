/*
 * Shows a list of music files as one section: a header with selection totals and a select-all
 * toggle, one row per track, and an empty footer. The selection state lives on each Music item.
 * toggleMusic and selectAll change it and call notifyDataSetChanged. Every header bind then
 * recounts the selection, rebuilds selectedPaths, posts a DeleteState event and updates
 * allSelected. getSelectedPaths returns the set from the last header bind, and removeByPaths drops
 * items whose path is in a given set.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixreren.touch.bean.Music;
import com.chris.touch.cleaner.R;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class MusicListAdapter extends BaseExpandableAdapter {

    /**
     * Stored by reference from the constructor, so selection changes and removeByPaths alter the
     * caller's list.
     */
    private List<Music> musics;
    private Context context;
    private final int viewMode = 1;
    /**
     * Rebuilt on every header bind from the items that are selected. It stays empty until the
     * header is first bound.
     */
    private HashSet<String> selectedPaths;
    /**
     * Set by selectAll, and by the header bind when all or none are selected. A partial selection
     * leaves it unchanged, so the header toggle still acts on the previous value.
     */
    private boolean allSelected = false;

    public List<Music> getMusics() {
        return musics;
    }

    public boolean getAllSelected() {
        return allSelected;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemCount(int sectionIndex) {
        // Ignores sectionIndex and returns the whole list size.
        return musics.size();
    }

    @Override
    public boolean hasFooter(int sectionIndex) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewTypeCode) {
        return R.layout.e9;
    }

    @Override
    public int getChildLayout(int viewTypeCode) {
        return R.layout.bh;
    }

    @Override
    public int getFooterLayout(int viewTypeCode) {
        return R.layout.e_;
    }

    @Override
    public void bindHeaderView(ItemViewHolder holder, int sectionIndex) {
        // The totals are recomputed from scratch on each bind, so selectedPaths reflects the
        // selection as of the latest header bind.
        selectedPaths.clear();
        long totalsize = 0;
        int count = 0;
        for (int i = 0; i < musics.size(); i++) {
            if (musics.get(i).isSelected()) {
                totalsize = totalsize + musics.get(i).getSize();
                count++;
                selectedPaths.add(musics.get(i).getPath());
            }
        }
        final ImageView btn = (ImageView) holder.getView(R.id.f9);
        // There are three cases: all selected (with at least one item), some selected, or none,
        // which includes an empty list. For example, 3 of 5 selected posts DeleteState(false,
        // true) and shows the three sizes summed. 5 of 5 posts (true, false) and disables the
        // button. 0 selected posts (false, false) and blanks the size.
        if (musics.size() == count && count != 0) {
            EventBus.getDefault().post(new DeleteState(true, false));
            btn.setSelected(true);
            btn.setEnabled(false);
            holder.setText(R.id.ov, FileSizeFormatter.formatSize(totalsize));
            allSelected = true;
        } else if (count != musics.size() && count != 0) {
            EventBus.getDefault().post(new DeleteState(false, true));
            btn.setSelected(false);
            btn.setEnabled(true);
            holder.setText(R.id.ov, FileSizeFormatter.formatSize(totalsize));
        } else {
            EventBus.getDefault().post(new DeleteState(false, false));
            btn.setSelected(false);
            btn.setEnabled(false);
            holder.setText(R.id.ov, "");
            allSelected = false;
        }

        holder.setText(R.id.or, mContext.getResources().getString(R.string.ew));
        // The listener is replaced on every bind. Its choice follows allSelected as it stands when
        // the click happens.
        holder.getView(R.id.ku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the flag that selectAll or the all-selected header last set.
                if (getAllSelected()) {
                    selectAll(false);
                } else {
                    selectAll(true);
                }
            }
        });
    }

    @Override
    public void bindChildView(ItemViewHolder holder, int sectionIndex, int index) {
        // index is the row position within the section and is used directly as the list index.
        final Music music = musics.get(index);
        File file = new File(music.getPath());

        // Every row loads the same drawable, not artwork taken from the file.
        Glide.with(mContext)
                .load(R.drawable.g0)
                .centerCrop()
                .into((ImageView) holder.getView(R.id.eq));

        holder.setText(R.id.o_, (music.getTitle() + "_" + music.getArtist()));
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        // lastModified returns 0 for a missing file, so such a row shows the epoch in the local
        // format.
        holder.setText(R.id.o2, df.format(file.lastModified()));
        holder.setText(R.id.on, FileSizeFormatter.formatSize(music.getSize()));
        holder.getView(R.id.fm).setSelected(music.isSelected());
        holder.getView(R.id.fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMusic(music);
            }
        });
    }

    /**
     * The full refresh also rebinds the header, which recounts the totals and posts a fresh
     * DeleteState.
     */
    public void toggleMusic(Music music) {
        music.setSelected(!music.isSelected());
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeader(int sectionIndex) {
        return true;
    }


    @Override
    public void bindFooterView(ItemViewHolder holder, int sectionIndex) {

    }

    /**
     * Sets every item to the given state and records it in allSelected. The refresh that follows
     * makes the header recompute its totals.
     */
    public void selectAll(boolean all) {
        if (all) {
            for (int i = 0; i < musics.size(); i++) {
                musics.get(i).setSelected(true);
            }
            allSelected = all;
        } else {
            for (int i = 0; i < musics.size(); i++) {
                musics.get(i).setSelected(false);
            }
            allSelected = all;
        }
        notifyDataSetChanged();
    }

    public MusicListAdapter(Context context, List<Music> musics) {
        super(context);
        this.context = context;
        this.musics = musics;
        selectedPaths = new HashSet<String>();
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * For each path in the given set, it compares against every item's path with equals. Items
     * whose paths are not in the set are kept.
     */
    public void removeByPaths(HashSet<String> selectedPaths) {
        for (String s : selectedPaths) {
            for (int i = 0; i < musics.size(); i++) {
                if (musics.get(i).getPath().equals(s)) {
                    musics.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }
}

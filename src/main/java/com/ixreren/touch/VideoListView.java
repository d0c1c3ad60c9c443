package com.ixreren.touch;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The video screen as VideoManagerPresenter sees it.
 */
public interface VideoListView {

    Activity getActivity();

    void showVideos(List<VideoItem> videoItemList);

    void updateDeleteButton(DeleteState deleteState);

    void onFilesDeleted(HashSet<String> deletedPaths);
}

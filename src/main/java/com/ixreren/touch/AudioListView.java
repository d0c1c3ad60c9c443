/*
 * Callbacks that AudioManagerPresenter makes on the audio screen: the loaded list, the delete
 * control's state on each selection event, and the set of removed paths.
 */
package com.ixreren.touch;

import android.app.Activity;

import com.ixreren.touch.bean.Music;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The audio screen as AudioManagerPresenter sees it.
 */
public interface AudioListView {

    Activity getActivity();

    void showMusicList(ArrayList<Music> musics);

    void updateDeleteVisibility(DeleteState deleteState);

    void onFilesDeleted(HashSet<String> deletedFiles);
}

/*
 * DirectoryPresenter pushes its results through these setters: the picture list, each selection
 * update and the deleted paths.
 */
package com.ixreren.touch;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The screen of one picture folder as DirectoryPresenter sees it: its pictures, the selection
 * count and the paths deleted.
 */
public interface AdsCallback {

    Activity getActivity();

    void setPictures(List<AdItem> pictures);

    void setSelection(AdsConfig selection);

    void setDeletedPaths(HashSet<String> deletedPaths);
}

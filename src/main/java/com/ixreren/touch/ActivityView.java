/*
 * PictureDirectoryPresenter gets the Activity from it and hands it the folders found through
 * showDirectories.
 */
package com.ixreren.touch;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The picture folder screen as PictureDirectoryPresenter sees it.
 */
public interface ActivityView {

    Activity getActivity();

    void showDirectories(ArrayList<PictureFolder> directories);
}

/*
 * Serves the picture-folder screen: it lists the image files of one folder, relays AdsConfig
 * events and deletes pictures, handing every result to the view on the main thread. Each
 * subscription ends at the loader's DESTROY event, so no result reaches a view whose screen is
 * gone. The view must be attached before loadDirectories is called, because it reads the folder
 * path from the view's activity intent.
 */
package com.ixreren.touch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the pictures of the folder named by the intent's "dirPath", passes selection counts on to
 * the view and deletes the selected pictures.
 */
public class DirectoryPresenter extends BasePresenter<AdsCallback> {

    public DirectoryPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
        // Subscribed once per presenter; view is read when each AdsConfig arrives, not when the
        // subscription is made.
        EventBus.getDefault().observe(AdsConfig.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<AdsConfig>() {
                    @Override
                    public void accept(AdsConfig selection) throws Exception {
                        view.setSelection(selection);
                    }
                });
    }

    /**
     * The folder's jpg and png files, the ones PictureManager counts.
     */
    public void loadDirectories() {
        // Read on the calling thread before the listing moves to the io scheduler.
        final String dirPath = view.getActivity().getIntent().getStringExtra("dirPath");
        Observable.fromCallable(new Callable<List<AdItem>>() {
            @Override
            public List<AdItem> call() {
                List<AdItem> items = new ArrayList<>();
                File[] files = new File(dirPath).listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // Matching is case-sensitive, so a name ending in ".JPG" is left out;
                        // ".jpeg" files are listed too.
                        return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
                    }
                });
                // listFiles gives null when the path is not a readable directory, and the view
                // then gets an empty list.
                if (files != null) {
                    for (File file : files) {
                        items.add(new AdItem(file.getAbsolutePath()));
                    }
                }
                return items;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<AdItem>>() {
                    @Override
                    public void accept(List<AdItem> items) throws Exception {
                        view.setPictures(items);
                    }
                });
    }

    /**
     * Deletes and rescans the pictures, then reports them and lets the home count reload.
     */
    public void deleteFiles(HashSet<String> paths) {
        PictureManager.getInstance().scanPaths(paths).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> deleted) throws Exception {
                        view.setDeletedPaths(deleted);
                        // ImageFolderEvent is posted only after the view has the deleted paths.
                        EventBus.getDefault().post(new ImageFolderEvent());
                    }
                });
    }
}

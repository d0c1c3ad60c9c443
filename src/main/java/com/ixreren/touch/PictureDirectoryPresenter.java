/*
 * Subscribes to the picture manager's folder stream and passes each emission to the view. The
 * subscription ends when the DESTROY observable emits, so later emissions are not shown.
 */
package com.ixreren.touch;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Loads the picture folders that MediaStore knows. Without the storage permission nothing comes.
 */
public class PictureDirectoryPresenter extends BasePresenter<ActivityView> {

    public PictureDirectoryPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    /**
     * Each call adds another subscription, so calling it twice delivers every emission twice.
     */
    public void loadPictureFolders() {
        PictureManager.getInstance().observeFolders().takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<PictureFolder>>() {
                    @Override
                    public void accept(ArrayList<PictureFolder> folders) throws Exception {
                        // observeFolders reuses one list, so the adapter gets a copy.
                        view.showDirectories(new ArrayList<>(folders));
                    }
                });
    }
}

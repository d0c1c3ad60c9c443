package com.ixreren.touch;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;

/**
 * Loads the device's videos, keeps their selection and deletes the selected ones.
 */
public class VideoManagerPresenter extends BasePresenter<VideoListView> {

    private List<VideoItem> videos;

    public VideoManagerPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
    }

    public void loadVideos() {
        BoostModel.getInstance().getVideoFiles().takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<VideoItem>>() {
                    @Override
                    public void accept(List<VideoItem> videoItems) throws Exception {
                        videos = videoItems;
                        view.showVideos(videoItems);
                    }
                });
    }

    /**
     * Toggles the video with this path and tells the view whether all or some are selected.
     */
    public void selectVideo(String path) {
        int count = 0;
        for (VideoItem item : videos) {
            if (item.getPath().equals(path)) {
                item.setSelected(!item.isSelected());
            }
            if (item.isSelected()) {
                count++;
            }
        }
        view.updateDeleteButton(new DeleteState(count != 0 && count == videos.size(), count != 0 && count != videos.size()));
    }

    /**
     * Deletes and rescans the files, then reports them and lets the home total reload.
     */
    public void deleteFiles(HashSet<String> paths) {
        PictureManager.getInstance().scanPaths(paths).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> deleted) throws Exception {
                        view.onFilesDeleted(deleted);
                        view.updateDeleteButton(new DeleteState(false, false));
                        EventBus.getDefault().post(new VideoFileEvent());
                    }
                });
    }
}

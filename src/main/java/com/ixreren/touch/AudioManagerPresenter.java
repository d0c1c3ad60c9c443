/*
 * Presenter for the audio screen. It loads audio files from BoostModel, deletes paths through
 * PictureManager and passes each DeleteState from the event bus on to the view. Every stream stops
 * at the screen's DESTROY event, so no callback reaches a destroyed view.
 */
package com.ixreren.touch;

import com.ixreren.touch.bean.Music;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Loads the device's audio files and deletes them. The selection state that MusicListAdapter
 * posts on the event bus goes on to the view.
 */
public class AudioManagerPresenter extends BasePresenter<AudioListView> {

    public AudioManagerPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
        // The subscription is made in the constructor, so selection changes reach the view from
        // creation until destroy with no further call.
        EventBus.getDefault().observe(DeleteState.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<DeleteState>() {
                    @Override
                    public void accept(DeleteState deleteState) throws Exception {
                        view.updateDeleteVisibility(deleteState);
                    }
                });
    }

    public void loadMusics() {
        BoostModel.getInstance().getAudioFiles().takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayList<Music>>() {
                    @Override
                    public void accept(ArrayList<Music> musics) throws Exception {
                        view.showMusicList(musics);
                    }
                });
    }

    public void deleteFile(String path) {
        // A single path goes through the same set-based route, so one deletion and many behave
        // alike.
        deleteFiles(new HashSet<>(Collections.singleton(path)));
    }

    /**
     * Deletes and rescans the files, then reports them and lets the home total reload. The set is
     * copied because the adapter refills its own on every header bind.
     */
    public void deleteFiles(HashSet<String> paths) {
        PictureManager.getInstance().scanPaths(new HashSet<>(paths)).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> deleted) throws Exception {
                        // The view gets the set that scanPaths emits rather than the input set,
                        // and AudioFileEvent is posted only after the view has been told.
                        view.onFilesDeleted(deleted);
                        EventBus.getDefault().post(new AudioFileEvent());
                    }
                });
    }
}

/*
 * Supplies the home screen's statistics. Image folder counts and audio and video sizes are loaded
 * from BoostModel and stored in CleanerCache as strings. Rounded memory and storage usage go to
 * MainView. Six-minute timers clear per-feature flags in CleanerCache. The constructor subscribes
 * to EventBus, so posted image, audio or video events reload that figure, and a RatingEvent may
 * open the rate dialog. Each subscription ends through takeUntil with a loader-built signal, the
 * DESTROY one everywhere except refreshHasItems.
 */
package com.ixreren.touch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.ixreren.touch.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeStatsPresenter extends BasePresenter<MainView> {

    /**
     * Shared BoostModel singleton that every load method below reads from.
     */
    private BoostModel model = BoostModel.getInstance();
    /**
     * One disposable per timer type, filled in by onSubscribe, so that rescheduling a type can
     * dispose its running interval before starting another.
     */
    private Disposable memoryBoosterTimer;
    private Disposable cpuCoolerTimer;
    private Disposable batterySaverTimer;
    private Disposable junkFilesTimer;

    public HomeStatsPresenter(Loader<LifecycleEvent> loader) {
        super(loader);
        // Each event type triggers one reload; takeUntil on the loader's DESTROY signal ends these
        // bus subscriptions, so events posted after that no longer reach this presenter.
        EventBus.getDefault().observe(ImageFolderEvent.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<ImageFolderEvent>() {
                    @Override
                    public void accept(ImageFolderEvent event) throws Exception {
                        loadImageFolders();
                    }
                });
        EventBus.getDefault().observe(AudioFileEvent.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<AudioFileEvent>() {
                    @Override
                    public void accept(AudioFileEvent event) throws Exception {
                        loadAudioSize();
                    }
                });
        EventBus.getDefault().observe(VideoFileEvent.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<VideoFileEvent>() {
                    @Override
                    public void accept(VideoFileEvent event) throws Exception {
                        loadVideoSize();
                    }
                });
        EventBus.getDefault().observe(RatingEvent.class).takeUntil(loader().buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<RatingEvent>() {
                    @Override
                    public void accept(RatingEvent event) throws Exception {
                        // The prompt appears only while "isRating" is false or has never been
                        // stored, since false is the default passed in.
                        if (!CleanerCache.getInstance().getBoolean("isRating", false))
                            view.showRateDialog();
                    }
                });
    }

    // type: 2 memory booster, 3 CPU cooler, 4 battery saver, 5 junk files
    public void scheduleTimer(final int type) {
        // Disposing first keeps at most one live interval per type; a type outside 2 to 5 disposes
        // nothing yet still starts a timer whose ticks change no flag.
        if (type == 2 && memoryBoosterTimer != null) {
            memoryBoosterTimer.dispose();
        } else if (type == 3 && cpuCoolerTimer != null) {
            cpuCoolerTimer.dispose();
        } else if (type == 4 && batterySaverTimer != null) {
            batterySaverTimer.dispose();
        } else if (type == 5 && junkFilesTimer != null) {
            junkFilesTimer.dispose();
        }
        // The first tick arrives six minutes after subscribing and later ones every six minutes,
        // each delivered on the Android main thread, until the DESTROY signal emits.
        Observable.interval(6, 6, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe hands over the Disposable before any tick, so the field for this
                // type is replaced here and later calls can dispose this interval.
                if (type == 2)
                    memoryBoosterTimer = d;
                else if (type == 3)
                    cpuCoolerTimer = d;
                else if (type == 4)
                    batterySaverTimer = d;
                else if (type == 5)
                    junkFilesTimer = d;
            }

            @Override
            public void onNext(Object o) {
                // The raw Observer receives Object, so the value is cast back to the Long tick
                // index that interval emits, counting 0, 1, 2 and so on.
                onTick((Long) o);
            }

            public void onTick(Long tick) {
                // The tick index is ignored: every tick writes false to the same key for this
                // type, so tick 0 and tick 5 have the same effect.
                if (type == 2)
                    CleanerCache.getInstance().putBoolean("memoryBoosterInterval", false);
                else if (type == 3)
                    CleanerCache.getInstance().putBoolean("cpuCoolerIntercal", false);
                else if (type == 4)
                    CleanerCache.getInstance().putBoolean("batterySaverIntercal", false);
                else if (type == 5)
                    CleanerCache.getInstance().putBoolean("junkFilesIntercal", false);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void resetIntervals() {
        // Writes false to all four keys at once; these are exactly the keys the timers clear one
        // by one.
        CleanerCache.getInstance().putBoolean("memoryBoosterInterval", false);
        CleanerCache.getInstance().putBoolean("cpuCoolerIntercal", false);
        CleanerCache.getInstance().putBoolean("batterySaverIntercal", false);
        CleanerCache.getInstance().putBoolean("junkFilesIntercal", false);
    }

    public void refreshHasItems() {
        // Unlike the other loaders, this subscription is cut off by loader().build() rather than
        // the DESTROY signal.
        model.getAppInfos().takeUntil(loader().build()).subscribe(new Consumer<List<AppInfoItem>>() {
            @Override
            public void accept(List<AppInfoItem> appInfoItems) throws Exception {
                // A null or empty list reports false; any list with at least one item reports
                // true.
                if (appInfoItems == null || appInfoItems.size() == 0)
                    view.setAppInfoList(false);
                else
                    view.setAppInfoList(true);
            }
        });
    }

    public void refreshAll() {
        // Only the three media figures are refreshed here; storage and memory usage are loaded
        // through their own public methods.
        loadAudioSize();
        loadImageFolders();
        loadVideoSize();
    }

    private void loadImageFolders() {
        model.getImageFolders().takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Consumer<ArrayList<PictureFolder>>() {
            @Override
            public void accept(ArrayList<PictureFolder> pictureFolders) throws Exception {
                // Stores the folder count followed by a space, so three folders are kept as "3 "
                // and an empty list as "0 ".
                CleanerCache.getInstance().putString("imageFolders", pictureFolders.size() + " ");
            }
        });
    }

    private void loadAudioSize() {
        model.getAudioFiles().takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Consumer<ArrayList<Music>>() {
            @Override
            public void accept(ArrayList<Music> musics) throws Exception {
                // Sums Music.getSize into a long; an empty list leaves 0, which is still formatted
                // and stored.
                long size = 0;
                for (int i = 0; i < musics.size(); ++i)
                    size += musics.get(i).getSize();
                CleanerCache.getInstance().putString("audioSize", FileSizeFormatter.formatSize(size) + " ");
            }
        });
    }

    private void loadVideoSize() {
        model.getVideoFiles().takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Consumer<List<VideoItem>>() {
            @Override
            public void accept(List<VideoItem> videos) throws Exception {
                long size = 0;
                // File.length returns 0 for a path that does not exist, so such entries add
                // nothing to the total.
                for (int i = 0; i < videos.size(); ++i)
                    size += new File(videos.get(i).getPath()).length();
                // Stored with a trailing space, like the audio size and folder count.
                CleanerCache.getInstance().putString("videoSize", FileSizeFormatter.formatSize(size) + " ");
            }
        });
    }

    public void loadStorageUsage() {
        model.getStorageUsage().takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Consumer<StorageUsage>() {
            @Override
            public void accept(StorageUsage usage) throws Exception {
                final double used = usage.getUsed();
                final double total = usage.getTotal();
                // Formatting with Locale.ENGLISH forces a dot decimal separator that parseDouble
                // accepts. This rounds to two places, so 4.546 becomes 4.55.
                double usedRounded = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", used));
                // Only the used figure is rounded; total reaches the view exactly as the model
                // reported it.
                view.onScanProgress(usedRounded, total);
            }
        });
    }

    public void loadMemoryUsage() {
        model.getMemoryUsage().takeUntil(loader().buildWith(LifecycleEvent.DESTROY)).subscribe(new Consumer<MemoryUsage>() {
            @Override
            public void accept(MemoryUsage usage) throws Exception {
                final double used = usage.getUsed();
                final double total = usage.getTotal();
                // Same two-place rounding as in loadStorageUsage, so 1.234 reaches
                // onMemoryRatioChanged as 1.23.
                double usedRounded = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", used));
                view.onMemoryRatioChanged(usedRounded, total);
            }
        });
    }
}

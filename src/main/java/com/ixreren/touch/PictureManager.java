package com.ixreren.touch;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;

public class PictureManager {
    private static PictureManager instance;

    public static void init(Context context) {
        if (instance == null) {
            instance = new PictureManager(context);
        }
    }

    public static PictureManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init PictureManager first");
        }
        return instance;
    }

    private Context context;
    private ArrayList<PictureFolder> folders;

    private PictureManager(Context context) {
        this.context = context;
        folders = new ArrayList<>();
    }

    private ArrayList<PictureFolder> loadFolders() {

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] SELECT_ARGS = new String[]{"image/jpeg", "image/png"};
        String SELECT_SELECTION_LEFT = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        HashSet<String> mDirPaths = new HashSet<>();
        folders.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(mImageUri, null, SELECT_SELECTION_LEFT,
                    SELECT_ARGS, null);
            String firstImagePath = null;

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (firstImagePath == null) {
                        firstImagePath = path;
                    }
                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null) {
                        continue;
                    }
                    String dirPath = parentFile.getAbsolutePath();
                    if (mDirPaths.contains(dirPath)) {
                        continue;
                    } else {
                        mDirPaths.add(dirPath);
                    }

                    PictureFolder pictureFolder = new PictureFolder();
                    pictureFolder.setPath(dirPath);
                    pictureFolder.setCoverPath(path);
                    String[] names = parentFile.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg");
                        }
                    });
                    // a folder that cannot be listed is left out, and the others still follow
                    if (names == null) {
                        continue;
                    }
                    pictureFolder.setCount(names.length);

                    folders.add(pictureFolder);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return folders;
    }

    public Observable<ArrayList<PictureFolder>> observeFolders() {
        return Observable
                .create(new ObservableOnSubscribe<ArrayList<PictureFolder>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<PictureFolder>> emitter) throws Exception {
                        boolean permissionGranted = PermissionUtils.isGranted(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        if (!permissionGranted) {
                            return;
                        }
                        emitter.onNext(loadFolders());
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HashSet<String>> scanPaths(final HashSet<String> paths) {
        return Observable
                .create(new ObservableOnSubscribe<HashSet<String>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<HashSet<String>> emitter) throws Exception {
                        for (String path : paths) {
                            FileExtensions.refreshFile(path);
                        }
                        final String[] pathArray = paths.toArray(new String[paths.size()]);
                        final ArrayList<String> scanAccumulator = new ArrayList<>();
                        MediaScannerConnection.scanFile(context, pathArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                scanAccumulator.add(path);
                                // emit once every path has been scanned
                                if (scanAccumulator.size() == pathArray.length) {
                                    emitter.onNext(paths);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

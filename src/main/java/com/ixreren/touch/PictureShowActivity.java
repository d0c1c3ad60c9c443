/*
 * Shows one image full screen, taken from the "detailShowPath" extra, in a zoomable PhotoView
 * under a black status bar. A tap on the image closes the screen.
 */
package com.ixreren.touch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixreren.touch.layout_pro.photo.PhotoView;
import com.chris.touch.cleaner.R;

/**
 * 图片展示界面
 */

public class PictureShowActivity extends AppCompatActivity {

    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        StatusBarHelper.setStatusBarColor(this,Color.BLACK);
        // The view must be set up before loadImage, which loads into photoView.
        initPhotoView();
        loadImage();
    }

    private void initPhotoView() {
        photoView = findViewById(R.id.ln);
        photoView.setZoomable(true);
        photoView.setOnViewTapListener(new ImageAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

    private void loadImage() {
        String path = getIntent().getStringExtra("detailShowPath");
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load("file://" + path).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(photoView);
        }
    }



}

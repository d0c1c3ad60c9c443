/*
 * Built through BaseMvpActivity's layout and initViews hooks. The screen handles its own clicks
 * and opens the picture, video or audio manager through launchActivity. The totals are the
 * CleanerCache strings under imageFolders, videoSize and audioSize. A click on the view with id
 * R.id.ba finishes the screen.
 */
package com.ixreren.touch;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

/**
 * Entries to the picture, video and audio managers, with the totals the home screen stored.
 */
public class AdvancedCleaningActivity extends BaseMvpActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.advclean_activity;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.advclean_title_bar);
        titleBar.setmTitleDrawer(getString(R.string.advclean_title), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.initView();
        // Each entry routes its click to onClick, which picks the target screen by view id.
        findViewById(R.id.advclean_pictures).setOnClickListener(this);
        findViewById(R.id.advclean_videos).setOnClickListener(this);
        findViewById(R.id.advclean_audio).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so the totals a manager screen changed show on return.
        ((TextView) findViewById(R.id.advclean_pictures_total)).setText(CleanerCache.getInstance().getString("imageFolders"));
        ((TextView) findViewById(R.id.advclean_videos_total)).setText(CleanerCache.getInstance().getString("videoSize"));
        ((TextView) findViewById(R.id.advclean_audio_total)).setText(CleanerCache.getInstance().getString("audioSize"));
    }

    @Override
    public void onClick(View view) {
        // A click on any id not listed falls through with no action.
        int id = view.getId();
        if (id == R.id.ba) {
            finish();
        } else if (id == R.id.advclean_pictures) {
            launchActivity(new Intent(this, PictureManagerActivity.class));
        } else if (id == R.id.advclean_videos) {
            launchActivity(new Intent(this, TouchVideoManagerActivity.class));
        } else if (id == R.id.advclean_audio) {
            launchActivity(new Intent(this, AudioManagerActivity.class));
        }
    }
}

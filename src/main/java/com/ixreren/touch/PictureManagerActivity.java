/*
 * Lists picture folders in a grid and opens a chosen folder in PictureDirShowActivity. The
 * PictureDirectoryPresenter is asked for folders on every onResume and answers through
 * showDirectories. showDirectories installs a fresh adapter with this activity as its click
 * listener, and the adapter's clicks arrive at openDirectory.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.ArrayList;

/**
 * 图片管理界面
 */

public class PictureManagerActivity extends BaseMvpActivity implements View.OnClickListener, DirectoryListAdapter.OnDirectoryClickListener, ActivityView {
    @BindView(R.id.n7)
    TitleBarView tilteBar;
    @BindView(R.id.jx)
    GridView pictureResultViewGv;

    private DirectoryListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.aj;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createManagerPresenter();
    }

    protected PictureDirectoryPresenter createManagerPresenter() {
        return new PictureDirectoryPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dq), R.drawable.g1);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((PictureDirectoryPresenter) presenter).loadPictureFolders();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ba) {
            finish();
        }
    }


    @Override
    public void showDirectories(ArrayList<PictureFolder> directories) {
        // A new adapter per load replaces the previous one, so the grid shows the latest list.
        adapter = new DirectoryListAdapter(this, R.layout.cq, directories);
        adapter.setOnDirectoryClickListener(this);
        pictureResultViewGv.setAdapter(adapter);
    }

    @Override
    public void openDirectory(String dirPath, String dirName) {
        Intent intent = new Intent(PictureManagerActivity.this, PictureDirShowActivity.class);
        // PictureDirShowActivity reads "dirName" for its title; "dirPath" is passed alongside it.
        intent.putExtra("dirPath", dirPath);
        intent.putExtra("dirName", dirName);
        launchActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}

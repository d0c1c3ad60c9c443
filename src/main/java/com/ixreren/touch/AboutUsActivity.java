/*
 * Fills the about screen through BaseMvpActivity's layout and initViews hooks: it sets up the
 * title bar, then shows the app name and the installed version name. The screen is its own click
 * listener, and a click on the view with id R.id.ba finishes it.
 */
package com.ixreren.touch;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends BaseMvpActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.about_title_bar);
        titleBar.setmTitleDrawer(getString(R.string.about_title), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.initView();
        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        try {
            // Flags 0 asks for the basic package info only; a failed lookup is just logged, and
            // the version view keeps whatever the layout set.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ba) {
            finish();
        }
    }
}

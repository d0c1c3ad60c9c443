/*
 * Shows the installed apps whose system flag is clear in a ListView, and hands a tapped app to the
 * system uninstall screen. The list is filled once in initViews. After that it only shrinks, when
 * a PackageEvent for a removed package arrives on the EventBus and removeApp drops the matching
 * entry. The subscription ends on the DESTROY lifecycle event, so no removal reaches the adapter
 * after the screen is gone.
 */
package com.ixreren.touch;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.touch.layout_pro.TitleBarView;
import com.chris.touch.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Lists the installed third-party apps. Tapping one asks Android to uninstall it; its row goes
 * when UnInstallReceiver reports the removal.
 */
public class AppManagerActivity extends BaseMvpActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Backs the adapter directly, so a ListView position is an index into this list.
     */
    private final List<PackageInfo> apps = new ArrayList<>();
    private ItemAdapter<PackageInfo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.appmgr_activity;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.appmgr_title_bar);
        titleBar.setmTitleDrawer(getString(R.string.appmgr_title), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.initView();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            // Entries with a null applicationInfo are skipped, which lets convert read
            // applicationInfo without a check.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        adapter = new ItemAdapter<PackageInfo>(this, R.layout.appmgr_item, apps) {
            @Override
            protected void convert(ViewHolder holder, PackageInfo info, int position) {
                PackageManager pm = getPackageManager();
                ImageView icon = (ImageView) holder.getView(R.id.appmgr_item_icon);
                // IconBitmaps is tried only from Android O up; below that, or when it returns
                // null, the drawable from loadIcon is shown.
                Bitmap bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? IconBitmaps.getAppIconBitmap(pm, info.packageName) : null;
                if (bitmap != null) {
                    icon.setImageBitmap(bitmap);
                } else {
                    icon.setImageDrawable(info.applicationInfo.loadIcon(pm));
                }
                ((TextView) holder.getView(R.id.appmgr_item_label)).setText(info.applicationInfo.loadLabel(pm));
                ((TextView) holder.getView(R.id.appmgr_item_version)).setText(info.versionName);
            }
        };
        ListView list = findViewById(R.id.appmgr_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        EventBus.getDefault().observe(PackageEvent.class)
                .takeUntil(this.<PackageEvent>buildWith(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<PackageEvent>() {
                    @Override
                    public void accept(PackageEvent event) throws Exception {
                        // Other package actions posted on the bus are ignored here.
                        if (Intent.ACTION_PACKAGE_REMOVED.equals(event.getAction())) {
                            removeApp(event.getData());
                        }
                    }
                });
    }

    /**
     * @param data the removal's data string, "package:" and the package name
     */
    private void removeApp(String data) {
        // Finds the first entry whose "package:" form equals data, such as
        // "package:com.example.notes"; when nothing matches, the list is left as it is.
        for (int i = 0; i < apps.size(); i++) {
            if (("package:" + apps.get(i).packageName).equals(data)) {
                apps.remove(i);
                // Redraws the whole list, because the adapter was given this same list object,
                // which has just been shortened.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row stays until the removal event arrives, so cancelling the uninstall leaves the
        // list unchanged.
        launchActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + apps.get(position).packageName)));
    }

    @Override
    public void onClick(View view) {
        // Only a click on the view with id ba closes the screen; any other view routed here is
        // ignored.
        if (view.getId() == R.id.ba) {
            finish();
        }
    }
}

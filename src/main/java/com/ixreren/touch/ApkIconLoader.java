/*
 * Loads icons for APK files on a background task and caches them by absolute path, and also offers
 * suffix checks and MIME lookup for files. The constructor must run first, because it fills the
 * static activity, PackageManager and cache that loadIconInto and loadApkIcon read. A later
 * constructor call replaces those for every caller. loadIconInto tags the view with the path and
 * shows a cached icon at once; otherwise it clears the image, loads off-thread and posts the
 * bitmap back through a Handler.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import cn.pedant.SweetAlert.R;

import java.io.File;
import java.util.Locale;

/**
 * APK图标加载器
 *
 */
public class ApkIconLoader {

	private static Activity activity = null;

	private static PackageManager pm = null;

	private static LruCache<String> bitmapCache = null;

	public ApkIconLoader(Activity act) {
		activity = act;
		pm = activity.getPackageManager();
		bitmapCache = new LruCache<String>();
	}

	public static boolean isApkFile(File f) {
		return FileNames.getName(f).endsWith(".apk");

	}

	public static boolean isTempFile(File f) {
		String name = FileNames.getName(f);
		return name.endsWith(".tmp") || name.endsWith(".temp");
	}

	public static boolean isLogFile(File f) {
		return FileNames.getName(f).endsWith(".log");
	}

	public static void loadIconInto(final File f, final ImageView iv) {
		iv.setTag(f.getAbsolutePath());
		Bitmap bm = getCachedIcon(f.getAbsolutePath());
		if (bm != null) {
			iv.setImageBitmap(bm);
		} else {
			iv.setImageBitmap(null);
			// new Handler() binds to the calling thread's Looper, so loadIconInto must be called
			// from a thread that has one, normally the UI thread.
			final Handler handler = new Handler() {
				public void handleMessage(Message msg) {
					Bitmap b = (Bitmap) msg.obj;
					// a view recycled for another file meanwhile keeps that file's icon
					if (b != null && f.getAbsolutePath().equals(iv.getTag())) {
						iv.setImageBitmap(b);
					}
				}
			};
			Executor.execute(new Runnable() {
				public void run() {
					Message m = Message.obtain();
					m.obj = loadApkIcon(f);
					handler.sendMessage(m);
				}
			});
		}
	}

	private static Bitmap loadApkIcon(File f) {
		String path = f.getAbsolutePath();
		PackageInfo pi = pm.getPackageArchiveInfo(path,
				PackageManager.GET_ACTIVITIES);
		if (pi != null) {
			ApplicationInfo ai = pi.applicationInfo;
			if (null != ai) {
				// Pointing sourceDir and publicSourceDir at the archive lets loadIcon read
				// resources from an APK that is not installed.
				ai.sourceDir = path;
				ai.publicSourceDir = path;
				Drawable d = ai.loadIcon(pm);
				if (d != null) {
					// an adaptive icon (API 26 on) is no BitmapDrawable: IconBitmaps draws its layers
					Bitmap icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? IconBitmaps.getDrawableBitmap(d)
							: ((BitmapDrawable) d).getBitmap();
					if (icon != null) {
						lastIcon = icon;
					}
				}
			}
		} else {
			// An archive that cannot be parsed gets the launcher icon, which is then cached under
			// its path like any other result.
			lastIcon = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.ic_launcher);
		}
		putCachedIcon(path, lastIcon);
		return lastIcon;
	}

	// Shared across loads: keeps the previous icon when an APK yields none.
	private static Bitmap lastIcon = null;

	public static String getMimeType(File f) {
		String type = null;
		if (f.isDirectory())
			return type;
		String name = f.getName();
		String sfx = FileExtensions.getExtension(name);

		if (sfx != null && !sfx.isEmpty()) {
			sfx = sfx.toLowerCase(Locale.getDefault());
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(sfx);
		}
		if (type == null) {
			type = "*/*";
		}
		return type;
	}

	/**
	 * The first bitmap stored for a path is kept, and later puts for the same path are ignored.
	 */
	private static void putCachedIcon(String path, Bitmap bitmap) {
		if (getCachedIcon(path) == null) {
			bitmapCache.put(path, bitmap);
		}
	}

	private static Bitmap getCachedIcon(String path) {
		return bitmapCache.get(path);
	}

}

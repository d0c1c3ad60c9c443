/*
 * Turns an app icon or any drawable into a Bitmap. A BitmapDrawable yields its own bitmap; an
 * AdaptiveIconDrawable has its background and foreground stacked in a LayerDrawable and painted
 * into a new ARGB_8888 bitmap of the layer's intrinsic size; any other drawable type gives null.
 * Both methods need API 26, where AdaptiveIconDrawable appeared.
 */
package com.ixreren.touch;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class IconBitmaps {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Bitmap getAppIconBitmap(PackageManager pm, String packageName) {
        // An unknown package throws NameNotFoundException, which is logged and yields null; other
        // exceptions, such as createBitmap rejecting a zero size, propagate.
        try {
            Drawable drawable = pm.getApplicationIcon(packageName);
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if(drawable instanceof AdaptiveIconDrawable){
                // Background goes first because LayerDrawable paints layers in array order,
                // leaving the foreground on top.
                Drawable drawables[] = new Drawable[2];
                drawables[0] = ((AdaptiveIconDrawable)drawable).getBackground();
                drawables[1] = ((AdaptiveIconDrawable)drawable).getForeground();
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                int w = layerDrawable.getIntrinsicWidth();
                int h = layerDrawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds cover the whole canvas so both layers stretch over the full bitmap.
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    // 将Drawable转化为Bitmap  
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Bitmap getDrawableBitmap(Drawable drawable) {
        // Unlike getAppIconBitmap, every exception here is logged and turns into null; a null
        // drawable fails both instanceof tests and also returns null.
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }else if(drawable instanceof  AdaptiveIconDrawable){
                Drawable drawables[] = new Drawable[2];
                drawables[0] = ((AdaptiveIconDrawable)drawable).getBackground();
                drawables[1] = ((AdaptiveIconDrawable)drawable).getForeground();

                LayerDrawable layerDrawable = new LayerDrawable(drawables);

                int w = layerDrawable.getIntrinsicWidth();

                int h = layerDrawable.getIntrinsicHeight();

                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
                return bitmap;
            }
        }catch(Exception e){
            ErrorLogger.log(e);
        }
        return null;
    }
}

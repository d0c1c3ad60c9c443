/*
 * One shared instance builds a new dialog on each call. The rate button stores true under
 * "isRating" in CleanerCache and then starts ReviewHelper with the activity. The later button only
 * dismisses the dialog.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.chris.touch.cleaner.R;

/**
 * Shows the rate dialog. Rating sets "isRating", which stops the dialog coming back by itself, and
 * opens the app's store page.
 */
public class RateDialogManager {

    private static final RateDialogManager instance = new RateDialogManager();

    public static RateDialogManager getInstance() {
        return instance;
    }

    public void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.home_rate_title)
                .setMessage(R.string.home_rate_message)
                .setPositiveButton(R.string.home_rate_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written first, so it stays set even when the store page
                        // cannot be opened.
                        CleanerCache.getInstance().putBoolean("isRating", true);
                        new ReviewHelper(activity).show();
                    }
                })
                .setNegativeButton(R.string.home_rate_later, null)
                .show();
    }
}

/*
 * Matches the "entrance_type" extra against each AdPlacement key, asks the application's ad
 * presenter for that placement's view and puts the view in msg_ad_container.
 */
package com.ixreren.touch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.chris.touch.cleaner.R;

/**
 * Shows the native ad of the placement whose key is the "entrance_type" extra, with a close
 * control; closes at once when that placement has no ad to show.
 */
public class TouchSmartMonitorActivity extends BaseMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_smart_monitor);
        View adView = null;
        String key = getIntent().getStringExtra("entrance_type");
        for (AdPlacement placement : AdPlacement.values()) {
            // A missing extra is null, which matches no key, so the screen finishes. The loop has
            // no break, so the last matching placement wins.
            if (placement.getKey().equals(key)) {
                adView = application.getAdPresenter().get(placement).getView();
            }
        }
        if (adView == null) {
            finish();
            // The return is needed because finish does not stop onCreate; without it the code
            // below would add a null view.
            return;
        }
        ((ViewGroup) findViewById(R.id.msg_ad_container)).addView(adView);
        findViewById(R.id.msg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

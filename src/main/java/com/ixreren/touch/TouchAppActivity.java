package com.ixreren.touch;

import android.text.TextUtils;
import android.app.KeyguardManager;
import android.os.Bundle;
import android.os.Message;

import com.chris.touch.cleaner.R;

public class TouchAppActivity extends BaseMessageActivity {
    String entrance_type = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);

        AppHelper.configure(this, true);
        entrance_type = getIntent().getStringExtra("entrance_type");
        AppStats.start(this, 30);
        handleEntrance();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        checkKeyguardSecure();

    }

    private void checkKeyguardSecure() {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onBackPressedAction() {
        super.onBackPressedAction();
        if (!isFinishing()) {
            finish();
        }
    }

    public void closeActivity() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void handleEntrance() {
        try {
            if (!TextUtils.isEmpty(entrance_type)) {
                if (AdPlacement.AUTO_CLEAN_CLOSE.getKey().equals(entrance_type)) {
                    InterstitialAd ad = (InterstitialAd) application.getAdModule().getAdPresenter().get(AdPlacement.AUTO_CLEAN_CLOSE);
                    ad.show();
                } else if (AdPlacement.SWIPE_CLOSE.getKey().equals(entrance_type)) {
                    InterstitialAd ad = (InterstitialAd) application.getAdModule().getAdPresenter().get(AdPlacement.SWIPE_CLOSE);
                    ad.show();
                } else if (AdPlacement.SWIPE_CLOSE_OLD.getKey().equals(entrance_type)) {
                    InterstitialAd ad = (InterstitialAd) application.getAdModule().getAdPresenter().get(AdPlacement.SWIPE_CLOSE_OLD);
                    ad.show();
                } else if (AdPlacement.APP_UNINSTALL_CLOSE.getKey().equals(entrance_type)) {
                    InterstitialAd ad = (InterstitialAd) application.getAdModule().getAdPresenter().get(AdPlacement.APP_UNINSTALL_CLOSE);
                    ad.show();
                } else if (AdPlacement.APP_INSTALL_CLOSE.getKey().equals(entrance_type)) {
                    InterstitialAd ad = (InterstitialAd) application.getAdModule().getAdPresenter().get(AdPlacement.APP_INSTALL_CLOSE);
                    ad.show();
                } else {
                    NativeAd ad = (NativeAd) application.getAdModule().getAdPresenter().get(AdPlacement.APP_OUTER_AD);
                    ad.show();
                }
            } else {
                closeActivity();
            }
        } catch (Exception e) {
            closeActivity();
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == R.id.i0) {
            closeActivity();
            msg.what = R.id.ij;
        }
    }
}

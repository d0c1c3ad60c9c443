package com.ixreren.touch;

import com.chris.touch.cleaner.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TouchAActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.configure(this, true);
        AppStats.start(this, 30);
        setContentView(R.layout.activity_ds);
        Intent intent = new Intent("com.as.aiosdk.KEEPER_ACTION_START_SERVICE");
        intent.setPackage(getPackageName());
        startService(intent);
        finish();
    }
}

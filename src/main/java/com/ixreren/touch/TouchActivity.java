package com.ixreren.touch;

import com.chris.touch.cleaner.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.SService;

public class TouchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.configure(this, true);
        AppStats.start(this, 30);
        setContentView(R.layout.activity_ds);
        startService(new Intent(this, SService.class));
        finish();
    }

}

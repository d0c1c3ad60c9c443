/*
 * Starts MainActivity and finishes in onCreate, so it never stays on screen or in the back stack.
 */
package com.ixreren.touch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the home-screen shortcut: opens the home screen and closes.
 */
public class ShortCutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

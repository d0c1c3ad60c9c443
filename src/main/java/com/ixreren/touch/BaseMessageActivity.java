/*
 * Activity base that registers itself with TouchApplication as a message target for its whole life
 * and sends the back key through a hook that subclasses can override.
 */
package com.ixreren.touch;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens the app opens from its messages: they set their own layout, and they get
 * the app's messages while they live.
 */
public abstract class BaseMessageActivity extends AppCompatActivity implements ActionContext.MessageTarget {

    protected TouchApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (TouchApplication) getApplication();
        application.addMessageTarget(this);
    }

    @Override
    protected void onDestroy() {
        // The screen is unregistered before super.onDestroy, so no message reaches a screen that
        // is being torn down.
        application.removeMessageTarget(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A subclass overrides onBackPressedAction, and calling its super keeps the normal finish.
        onBackPressedAction();
    }

    /**
     * What back does; by default it leaves the screen.
     */
    protected void onBackPressedAction() {
        super.onBackPressed();
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

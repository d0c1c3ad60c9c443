/*
 * Vertical LinearLayout base whose model is the ActionContext instance cast to A, and whose
 * integer messages travel through a lazily made Handler back into onMessage, which subclasses
 * override. The handler holds the layout only weakly, so queued messages do not keep it reachable.
 */
package com.ixreren.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

public abstract class MessageLayout<A extends ActionContext> extends LinearLayout {

    public static final String TAG = "qkk";
    protected A model;
    private MessageHandler handler;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        // In the layout editor, init stops here, leaving model null and the orientation unset.
        if (isInEditMode()) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        model = (A) ActionContext.getInstance();
    }

    public void sendMessage(int what) {
        // The no-argument Handler binds to the looper of the thread making the first call.
        if (null == handler) {
            handler = new MessageHandler(this);
        }
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayed) {
        // Cancelling first keeps one pending message per code and also creates the handler that
        // the next line needs.
        cancelMessage(what);
        handler.sendEmptyMessageDelayed(what, delayed);
    }

    public void cancelMessage(int what) {
        if (null == handler) {
            handler = new MessageHandler(this);
        }
        handler.removeMessages(what);
    }

    @SuppressWarnings("rawtypes")
    static class MessageHandler extends Handler {

        private final WeakReference<MessageLayout> ownerRef;

        public MessageHandler(MessageLayout owner) {
            super();
            ownerRef = new WeakReference<MessageLayout>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageLayout owner = ownerRef.get();
            if (owner != null) {
                owner.onMessage(msg);
            }
        }
    }

    public void onMessage(Message msg) {

    }
}

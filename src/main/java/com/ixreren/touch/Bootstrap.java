/*
 * start subscribes once to the PackageEvents on the EventBus. It forwards each one to
 * ActionContext as a Message with what set to R.id.i4 and the event as obj. Because start is
 * synchronized and checks the started flag, repeated or concurrent calls still subscribe only
 * once.
 */
package com.ixreren.touch;

import android.os.Message;

import com.chris.touch.cleaner.R;

import io.reactivex.functions.Consumer;

/**
 * The app's last start step: hands the package changes posted on the bus to the app as R.id.i4.
 */
public final class Bootstrap {

    private static final Bootstrap INSTANCE = new Bootstrap();
    /**
     * Read and written only inside the synchronized start.
     */
    private boolean started;

    private Bootstrap() {
    }

    public static Bootstrap getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        EventBus.getDefault().observe(PackageEvent.class).subscribe(new Consumer<PackageEvent>() {
            @Override
            public void accept(PackageEvent event) {
                // Message.obtain takes a message from the system pool rather than allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = R.id.i4;
                msg.obj = event;
                ActionContext.getInstance().sendMessage(msg);
            }
        });
    }
}

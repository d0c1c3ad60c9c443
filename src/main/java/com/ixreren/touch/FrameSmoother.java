package com.ixreren.touch;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.WindowManager;

/**
 * Smooths frame timestamps. When a display refresh rate is known, it also snaps release times to
 * vsync. Choreographer needs API 16.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class FrameSmoother {
    private final boolean hasRefreshRate;
    private final FrameClock frameClock;
    private final long frameIntervalNanos;
    private final long maxJitterNanos;
    private boolean tracking;
    private long lastInput;
    private long lastOutput;
    private long sampleCount;
    private long previousOutput;
    private long baseInputTime;
    private long baseRealTime;

    public FrameSmoother() {
        this(-1d);
    }

    public FrameSmoother(Context context) {
        this(getRefreshRate(context));
    }

    private FrameSmoother(double refreshRate) {
        // -1 means no refresh rate. Then there is no frame clock and no vsync alignment.
        hasRefreshRate = (refreshRate != -1d);
        if (hasRefreshRate) {
            frameClock = FrameClock.getInstance();
            // Example: at 60 Hz the interval is 16,666,666 ns, and 80% of it is 13,333,332 ns.
            frameIntervalNanos = (long) (1000000000L / refreshRate);
            maxJitterNanos = frameIntervalNanos * 80 / 100;
        } else {
            frameClock = null;
            frameIntervalNanos = -1L;
            maxJitterNanos = -1L;
        }
    }

    public void start() {
        // Forces the next sample to become the new base.
        tracking = false;
        // The shared clock counts start and stop calls, so each start needs a matching stop for
        // the callback to be removed.
        if (hasRefreshRate) { frameClock.startFrameCallbacks();}
    }

    public void stop() {
        if (hasRefreshRate) {frameClock.stopFrameCallbacks(); }
    }

    public long smoothFrameTime(long sampleTimeUs, long clockTimeNanos) {
        // Sample times come in microseconds.
        long inputTimeNanos = 1000L * sampleTimeUs;
        long outputTimeNanos;
        long releaseTimeNanos;
        if (tracking) {
            // A repeated sample time does not count as a new frame, and previousOutput keeps its
            // value.
            if (sampleTimeUs != lastInput) {
                sampleCount++;
                previousOutput = lastOutput;
            }
            // The average is trusted only after six distinct frames since the base; until then
            // input times pass through.
            if (sampleCount >= 6) {
                // Advance from the previous output by the average frame duration since the base sample.
                long averageTimeNanos = (inputTimeNanos - baseInputTime) / sampleCount;
                outputTimeNanos = previousOutput + averageTimeNanos;
                // If the smoothed time drifts more than 20 ms from clock progress, tracking resets
                // and the raw times are used.
                if (!isJumpDetected(outputTimeNanos, clockTimeNanos)) {
                    releaseTimeNanos = baseRealTime + outputTimeNanos - baseInputTime;
                } else {
                    tracking = false;
                    releaseTimeNanos = clockTimeNanos;
                    outputTimeNanos = inputTimeNanos;
                }
            } else {
                if (isJumpDetected(inputTimeNanos, clockTimeNanos)) {
                    tracking = false;
                }
                releaseTimeNanos = clockTimeNanos;
                outputTimeNanos = inputTimeNanos;
            }
        } else {
            releaseTimeNanos = clockTimeNanos;
            outputTimeNanos = inputTimeNanos;
        }
        // This sample becomes the new base with a count of zero.
        if (!tracking) {
            baseInputTime = inputTimeNanos;
            baseRealTime = clockTimeNanos;
            sampleCount = 0;
            tracking = true;
            resetSampling();
        }
        lastInput = sampleTimeUs;
        lastOutput = outputTimeNanos;

        // frameTimeNanos is 0 before the first frame callback and after the last stop; the release
        // time is then returned unaligned.
        if (frameClock != null && frameClock.frameTimeNanos != 0L) {
            // Snap to the nearest vsync and release slightly ahead of it.
            return alignToVsync(releaseTimeNanos, frameClock.frameTimeNanos, frameIntervalNanos) - maxJitterNanos;
        }
        return releaseTimeNanos;
    }

    private boolean isJumpDetected(long outputTimeNanos, long clockTimeNanos) {
        // Compares the media time elapsed since the base with the clock time elapsed since the
        // base.
        long elapsedOutputNanos = (outputTimeNanos - baseInputTime);
        long elapsedTimeNanos = (clockTimeNanos - baseRealTime);
        long diffNanos = Math.abs(elapsedTimeNanos - elapsedOutputNanos);
        return diffNanos > 20000000L; // 20 ms
    }

    private static long alignToVsync(long sampleTimeNanos, long vsyncTimeNanos,
                                     long frameIntervalNanos) {
        // Example: vsync 1000, interval 100, sample 1260 gives 2 frames and aligned 1200. The
        // bounds are 1200 and 1300 and the nearer is 1200. Ties go to the lower vsync.
        long sampleTimeInFrames = (sampleTimeNanos - vsyncTimeNanos) / frameIntervalNanos;
        long alignedSampleTimeNanos = vsyncTimeNanos + (sampleTimeInFrames * frameIntervalNanos);
        long upperTimeNanos;
        long lowerTimeNanos;
        if (sampleTimeNanos <= alignedSampleTimeNanos) {
            upperTimeNanos = alignedSampleTimeNanos;
            lowerTimeNanos = alignedSampleTimeNanos - frameIntervalNanos;
        } else {
            upperTimeNanos = alignedSampleTimeNanos + frameIntervalNanos;
            lowerTimeNanos = alignedSampleTimeNanos;
        }
        long timeNearestVsyncNanos =
                (upperTimeNanos - sampleTimeNanos) >= (sampleTimeNanos - lowerTimeNanos)
                        ? lowerTimeNanos : upperTimeNanos;
        return timeNearestVsyncNanos;
    }

    private static double getRefreshRate(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Returning -1 turns vsync alignment off.
        if (wm.getDefaultDisplay() != null) {
            return wm.getDefaultDisplay().getRefreshRate();
        } else {
            return -1d;
        }
    }

    /**
     * One clock is shared by the whole process. It runs on its own HandlerThread, and all its
     * state changes happen there in message order.
     */
    static final class FrameClock implements Handler.Callback, Choreographer.FrameCallback {
        private static final FrameClock INSTANCE = new FrameClock();

        /**
         * The time of the last frame update, in nanoseconds.
         */
        public volatile long frameTimeNanos;

        public static FrameClock getInstance() {
            return INSTANCE;
        }

        private final HandlerThread handlerThread;
        private final Handler handler;
        // These fields should only be accessed on the handler thread.
        private Choreographer choreographer;
        private int callbackCount;
        private FrameClock() {
            handlerThread = new HandlerThread("ChoreographerOwner:Handler");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
            // The queue is first in, first out, so Choreographer is obtained before any register
            // message is handled.
            handler.sendEmptyMessage(0);
        }

        /**
         * Notifies the frame clock that a {@link android.view.Choreographer} callback may be needed.
         */
        public void startFrameCallbacks() {
            handler.sendEmptyMessage(1);
        }

        /**
         * Notifies the frame clock that a {@link android.view.Choreographer} callback is no longer
         * needed.
         */
        public void stopFrameCallbacks() {
            handler.sendEmptyMessage(2);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            this.frameTimeNanos = frameTimeNanos;
            // The callback re-posts itself 500 ms after each frame, so frameTimeNanos is a vsync
            // reference refreshed about twice a second.
            choreographer.postFrameCallbackDelayed(this, 500);
        }

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    initChoreographer();
                    return true;
                case 1:
                    registerFrameCallback();
                    return true;
                case 2:
                    unregisterFrameCallback();
                    return true;
                default:
                    return false;
            }
        }

        private void initChoreographer() {
            choreographer = Choreographer.getInstance();
        }

        private void registerFrameCallback() {
            callbackCount++;
            // Only the first registration posts the callback; later ones only count.
            if (callbackCount == 1) {
                choreographer.postFrameCallback(this);
            }
        }

        private void unregisterFrameCallback() {
            callbackCount--;
            // The last unregister removes the callback and zeroes the frame time, so
            // smoothFrameTime stops aligning.
            if (callbackCount == 0) {
                choreographer.removeFrameCallback(this);
                frameTimeNanos = 0L;
            }
        }

    }
    /**
     * Called each time the base sample is reset.
     */
    protected void resetSampling() {
        //do nothing
    }
}

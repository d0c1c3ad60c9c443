package com.ixreren.touch;

/**
 * Positions are in milliseconds, as the setter parameters say. Only the listener can be read back.
 */
public final class PlaybackState {
    private int position;
    private boolean enabled;
    private int startPosition;
    private int endPosition;
    private StateListener listener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartPosition(int startPositionMs) {
        this.startPosition = startPositionMs;
    }

    public void setEndPosition(int endPositionMs) {
        this.endPosition = endPositionMs;
    }

    public void setPosition(int positionMs) {
        this.position = positionMs;
    }

    public StateListener getListener() {
        return listener;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}

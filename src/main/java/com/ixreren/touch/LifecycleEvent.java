/*
 * Lists the lifecycle events in declaration order and maps each to the event that closes it.
 */
package com.ixreren.touch;

/**
 * The events of a screen's life, in the order they come.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;

    /**
     * The event that ends what began at this one: CREATE ends at DESTROY, START at STOP, RESUME
     * at PAUSE.
     */
    public LifecycleEvent corresponding() {
        // CREATE, STOP and DESTROY fall to the default branch and all map to DESTROY, while PAUSE
        // maps to STOP.
        switch (this) {
            case START:
                return STOP;
            case RESUME:
                return PAUSE;
            case PAUSE:
                return STOP;
            default:
                return DESTROY;
        }
    }
}

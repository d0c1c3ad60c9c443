/*
 * Single-method callback interface that receives an Event.
 */
package com.ixreren.touch;

public interface Listener {
    void onEvent(Event event);
}

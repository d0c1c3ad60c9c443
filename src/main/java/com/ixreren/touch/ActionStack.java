/*
 * ActionContext implements this to receive task results through onEvent.
 */
package com.ixreren.touch;

/**
 * Hears the result of a task it started.
 */
public interface ActionStack {

    void onEvent(TaskMark mark, AdParams params, Object result);
}

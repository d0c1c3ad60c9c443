/*
 * Wraps an ActionStack so a task can report back: invoke forwards mark, params and result to
 * onEvent, and does nothing when the stack is null.
 */
package com.ixreren.touch;

/**
 * Delivers a task's result to the stack that asked for it.
 */
public class ActionInvocation {
    private final ActionStack stack;

    public ActionInvocation(ActionContext context, ActionStack stack) {
        this.stack = stack;
    }

    public void invoke(TaskMark mark, AdParams params, Object result) {
        if (stack != null) {
            stack.onEvent(mark, params, result);
        }
    }
}

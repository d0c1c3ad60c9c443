/*
 * Holds the context a request runs in and the ActionStack that hears its result, as final fields
 * that subclasses read directly.
 */
package com.ixreren.touch;

/**
 * A request made in a context for the stack that hears its result.
 */
public abstract class Request {
    protected final ActionContext context;
    protected final ActionStack stack;

    public Request(ActionContext context, ActionStack stack) {
        this.context = context;
        this.stack = stack;
    }
}

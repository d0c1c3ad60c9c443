/*
 * Subclasses share one ActionContext and RequestMethod. For a given mark they either join the
 * MethodTask already running, through getCachedTask, or start a new one with submit. This lets
 * several stacks share the result of one request.
 */
package com.ixreren.touch;

/**
 * Starts {@link MethodTask}s of one request method for the stacks that ask for them.
 */
public abstract class BaseRequestBuilder {
    protected final ActionContext context;
    protected final RequestMethod method;

    public BaseRequestBuilder(ActionContext context, RequestMethod method) {
        this.context = context;
        this.method = method;
    }

    /**
     * A new task for the mark; the tag names the call that made it.
     */
    protected MethodTask submit(ActionInvocation invocation, TaskMark taskMark, long tag, AdParams params) {
        // Only the invocation, mark and params reach the task; the tag and this builder's method
        // are not passed on.
        return new MethodTask(invocation, taskMark, params);
    }

    /**
     * Returns the task running for the mark, which then also reports to the given stack.
     */
    protected MethodTask getCachedTask(ActionStack actionStack, TaskMark taskMark) {
        // When MethodTask.get finds no task for the mark, null comes back and no invocation is
        // added; the caller then has to submit a new task.
        MethodTask task = MethodTask.get(taskMark);
        if (task != null) {
            task.addInvocation(new ActionInvocation(context, actionStack));
        }
        return task;
    }
}

/*
 * Builds asynchronous method tasks for an action stack. Each load method either returns the task
 * already running under the given mark or submits a new ActionInvocation and executes it with the
 * builder's request method. Exceptions are logged and swallowed, so the result is null only when
 * the lookup or submission throws.
 */
package com.ixreren.touch;

public class AsyncRequestBuilder extends BaseRequestBuilder {
    public AsyncRequestBuilder(ActionContext actionContext, RequestMethod requestMethod) {
        super(actionContext, requestMethod);
    }

    public MethodTask loadResource(ActionStack actionStack, TaskMark taskMark) {
        MethodTask methodTask = null;
        try {
            // Reuse the task already bound to this mark instead of starting a new one.
            if (MethodTask.isRunning(taskMark)) {
                methodTask = getCachedTask(actionStack, taskMark);
            } else {
                methodTask = submit(new ActionInvocation(super.context, actionStack), taskMark, 923745872L, null);
                // Runs with an empty argument array, whereas loadResourceWith passes the analytics
                // event as the argument.
                methodTask.execute(super.method, new Object[0]);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return methodTask;
    }

    public MethodTask loadResourceWith(ActionStack actionStack, TaskMark taskMark, AnalyticsEvent analyticsEvent) {
        MethodTask methodTask = null;
        try {
            if (MethodTask.isRunning(taskMark)) {
                methodTask = getCachedTask(actionStack, taskMark);
            } else {
                methodTask = submit(new ActionInvocation(super.context, actionStack), taskMark, 923745878L, null);
                methodTask.execute(super.method, analyticsEvent);
            }
        } catch (Exception e) {
            // If execute throws after submit succeeded, the already submitted task is still
            // returned rather than null.
            ErrorLogger.log(e);
        }
        return methodTask;
    }
}

/*
 * Runs one background call per mark and fans its outcome out to every listener. execute registers
 * the task in a static map under its mark, so callers can check isRunning or join with
 * addInvocation instead of starting a second call. The worker thread runs the method. finish is
 * posted to the main looper, where it removes the entry, records success or failure on the mark,
 * then invokes each listener with the result.
 */
package com.ixreren.touch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a {@link RequestMethod} on the app's executor for a {@link TaskMark}, then sets the mark's
 * status and hands the result to every invocation on the main thread. While it runs, the task is
 * found by its mark.
 */
public class MethodTask {
    /**
     * This map is shared by all tasks and guarded by its own lock, since execute, get and finish
     * run on different threads.
     */
    private static final Map<TaskMark, MethodTask> RUNNING = new HashMap<TaskMark, MethodTask>();

    private final List<ActionInvocation> invocations = new ArrayList<ActionInvocation>();
    private final TaskMark mark;
    private final AdParams params;

    MethodTask(ActionInvocation invocation, TaskMark mark, AdParams params) {
        invocations.add(invocation);
        this.mark = mark;
        this.params = params;
    }

    public static boolean isRunning(TaskMark mark) {
        return get(mark) != null;
    }

    static MethodTask get(TaskMark mark) {
        synchronized (RUNNING) {
            return RUNNING.get(mark);
        }
    }

    synchronized void addInvocation(ActionInvocation invocation) {
        invocations.add(invocation);
    }

    public void execute(final RequestMethod method, final Object... args) {
        synchronized (RUNNING) {
            RUNNING.put(mark, this);
        }
        // The handler is bound to the main looper, so finish always runs on the main thread
        // whatever thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        Executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                int status = TaskMark.STATUS_SUCCESS;
                try {
                    result = method.invoke(args);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    status = TaskMark.STATUS_FAILURE;
                }
                final Object finalResult = result;
                final int finalStatus = status;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(finalStatus, finalResult);
                    }
                });
            }
        });
    }

    private void finish(int status, Object result) {
        synchronized (RUNNING) {
            RUNNING.remove(mark);
        }
        mark.setTaskStatus(status);
        List<ActionInvocation> targets;
        synchronized (this) {
            // The list is copied under the lock so that an invocation added from another thread
            // while listeners run cannot disturb the loop. One added after the copy is not called.
            targets = new ArrayList<ActionInvocation>(invocations);
        }
        for (ActionInvocation invocation : targets) {
            invocation.invoke(mark, params, result);
        }
    }
}

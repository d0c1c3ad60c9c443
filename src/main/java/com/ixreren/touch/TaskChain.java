/*
 * Runs a list of AdTasks as a fallback chain and reports to an AdEventListener as one group. On a
 * task error the listener is told, then the next task is loaded with this chain as its listener; a
 * load that throws counts as that task's error, so the chain moves on. When the last task fails,
 * the listener gets onAdReady. Load, click, close and impression callbacks are forwarded with the
 * chain itself as the source.
 */
package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

public class TaskChain extends AdItemGroup implements TaskListener {

    private AdTask current;
    /**
     * Must be set through setTasks before getItems or onError runs, since both dereference it.
     */
    private List<AdTask> tasks;

    private AdEventListener listener;

    public TaskChain(long time) {
        super(time);
    }

    /**
     * Builds a fresh list on each call, so changing the returned list leaves tasks untouched.
     */
    @Override
    public List<AdItem> getItems() {
        ArrayList<AdItem> items = new ArrayList<>();
        items.addAll(tasks);
        return items;
    }

    public void setTasks(List<AdTask> tasks) {
        this.tasks = tasks;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(AdTask task, int status, String key) {

        // 切换下一个频道
        if (listener != null) {
            listener.onAdError(task.getSource(), task.getType(), status, key);
        }

        // indexOf finds the first equal task. A task absent from the list gives -1, so the first
        // task is loaded next, and with an empty list -1 < -1 fails and onAdReady follows.
        int index = tasks.indexOf(task);
        if (index < tasks.size() - 1) {
            try {
                // The listener is set before load, so a task that reports from inside load (as
                // DirectTask does) reports to this chain. An AdLoadException counts as that task's
                // error, so the task after it is tried.
                tasks.get(index + 1).setListener(this);
                tasks.get(index + 1).load();
            } catch (AdLoadException e) {
                // Recurses once per consecutive failing load, ending at the last task.
                onError(tasks.get(index + 1), 0, e.getMessage());
            }
        } else {
            //最后一步
            if (listener != null) {
                listener.onAdReady(this);
            }
        }
    }

    @Override
    public void onLoaded(AdTask task) {
        // Records which task succeeded before the listener is told.
        this.current = task;

        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onClicked(AdTask task) {

        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onClosed(AdTask task) {

        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onImpression(AdTask task) {

        if (listener != null) {
            listener.onAdImpression(this);
        }
    }
}

package com.ixreren.touch;

import java.util.ArrayList;
import java.util.List;

public class TaskChain extends AdItemGroup implements TaskListener {

    private AdTask current;
    private List<AdTask> tasks;

    private AdEventListener listener;

    public TaskChain(long time) {
        super(time);
    }

    /**
     * setTasks must be called first. While tasks is null, addAll throws NullPointerException.
     */
    @Override
    public List<AdItem> getItems() {
        ArrayList<AdItem> nodes = new ArrayList<>();
        nodes.addAll(tasks);
        return nodes;
    }

    public void setTasks(List<AdTask> nodes) {
        this.tasks = nodes;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The next task in the list is tried. When the failed task is the last one, or tasks is empty,
     * onAdReady is reported instead.
     */
    @Override
    public void onError(AdTask data, int status, String key) {

        // 切换下一个频道
        if (listener != null) {
            listener.onAdError(data.getSource(), data.getType(), status, key);
        }

        // indexOf returns -1 for a task not in the list, which makes the first task load.
        int index = tasks.indexOf(data);
        if (index < tasks.size() - 1) {
            try {
                // The listener is set before load, so a task that reports from inside load (as
                // DirectTask does) reports to this chain. An AdLoadException counts as that task's
                // error, so the task after it is tried.
                tasks.get(index + 1).setListener(this);
                tasks.get(index + 1).load();
            } catch (AdLoadException e) {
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
    public void onLoaded(AdTask node) {
        // current holds the most recent task that reported onLoaded.
        this.current = node;

        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onClicked(AdTask node) {

        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onClosed(AdTask node) {

        if (listener != null) {
            listener.onAdClosed(this);
        }
    }

    @Override
    public void onImpression(AdTask node) {

        if (listener != null) {
            listener.onAdImpression(this);
        }
    }
}

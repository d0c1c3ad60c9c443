/*
 * AdTask of type "direct" whose show does nothing. Its load reports the task as loaded to its
 * listener right after the superclass load, so completion arrives synchronously inside load().
 */
package com.ixreren.touch;

public class DirectTask extends AdTask {

    final String reasonKey = "reason";
    final String homeKeyName = "homekey";

    private String source;
    private String target;

    private TaskListener listener;

    public DirectTask (String source,String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getType() {
        return "direct";
    }

    @Override
    public void show() throws AdLoadException {
    }

    @Override
    public void load() throws AdLoadException {
        // super.load() runs first; if it throws AdLoadException, onLoaded is never reported.
        super.load();
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }
}

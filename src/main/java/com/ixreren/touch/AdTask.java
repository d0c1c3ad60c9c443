/*
 * Extends AdItem, so a task also carries a path and a selected flag; load does nothing unless
 * overridden.
 */
package com.ixreren.touch;

/**
 * One step of an ad waterfall: it loads, shows and reports to a {@link TaskListener}.
 */
public abstract class AdTask extends AdItem {

    public abstract String getSource();

    public abstract String getType();

    public abstract void show() throws AdLoadException;

    public void load() throws AdLoadException {
    }

    public abstract void setListener(TaskListener listener);
}

/*
 * Subclasses supply the unit id, callback, reset and name; load does nothing unless overridden.
 */
package com.ixreren.touch;

/**
 * An ad of one ad unit that loads, can be reset and tells its network's name.
 */
public abstract class AdWrapper {

    public abstract String getAdUnitId();

    public abstract void setCallback(Callback callback);

    public abstract void reset() throws AdLoadException;

    public void load() throws AdLoadException {
    }

    public abstract String getName();
}

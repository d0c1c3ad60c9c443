/*
 * Abstract native ad that each ad network subclasses. Callers read its texts, image URLs and
 * channel type, attach a listener, register views and destroy it, and they must handle
 * AdLoadException from most of these calls.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad of some network: its texts and images, its views and its listener.
 */
public abstract class BaseAd {
    protected int status;

    public abstract String getPlacementId();

    public abstract String getTitle() throws AdLoadException;

    public abstract String getIconUrl() throws AdLoadException;

    public abstract String getImageUrl() throws AdLoadException;

    public abstract String getShortDesc() throws AdLoadException;

    public abstract int getAdChannelType() throws AdLoadException;

    public abstract String getCallToAction() throws AdLoadException;

    public abstract void destroy() throws AdLoadException;

    /**
     * Does nothing by default, so a subclass overrides it only when its ad needs an explicit load
     * step.
     */
    public void load() throws AdLoadException {
    }

    public abstract void setAdListener(AdListener listener);

    public abstract void registerView(View view) throws AdLoadException;

    public abstract void registerView(View view, List<View> clickableViews) throws AdLoadException;

    public abstract View createAdChoicesView(Context context) throws AdLoadException;

    public abstract String getType();
}

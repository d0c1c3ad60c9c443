/*
 * Base of the ad loaders; it only keeps the app context, the loader settings and the ad key for
 * subclasses.
 */
package com.ixreren.touch;

/**
 * Loads the ads of one key in a context with its settings.
 */
public abstract class AdLoader {
    protected final ActionContext context;
    protected final LoaderConfig loaderConfig;
    protected final String adKey;

    public AdLoader(ActionContext context, LoaderConfig loaderConfig, String adKey) {
        this.context = context;
        this.loaderConfig = loaderConfig;
        this.adKey = adKey;
    }
}

/*
 * Keeps the app context and its registry key. The presenter is made once, on the first call,
 * around the AdManager instance of that moment, and is reused after that.
 */
package com.ixreren.touch;

/**
 * The app's ad module, registered under its key. Its config is its registry entry: the app
 * creates it disabled, and a campaign deep link enables it.
 */
public class AdModule {

    private final ActionContext context;
    private final String key;
    private AdPresenter adPresenter;

    public AdModule(ActionContext context, String key) {
        this.context = context;
        this.key = key;
    }

    public AdManager getAdManager() {
        return AdManager.getInstance();
    }

    public synchronized AdPresenter getAdPresenter() {
        if (adPresenter == null) {
            adPresenter = new AdPresenter(getAdManager());
        }
        return adPresenter;
    }

    /**
     * The app sells no ad-free version, so no user is ad-free.
     */
    public boolean isAdFree() {
        return false;
    }

    public ModuleEntry getConfig() {
        // Looked up in the app's module registry, so it is null until onCreate has registered the
        // key.
        return context.getModuleRegistry().get(key);
    }
}

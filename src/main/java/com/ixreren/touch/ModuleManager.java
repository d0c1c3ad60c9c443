/*
 * Holds the app-wide modules and builds each one lazily from the shared context. Every getter is
 * synchronized on the manager, so concurrent first calls create only one instance, and all later
 * calls return that same instance. Nothing is built until its getter is first called.
 */
package com.ixreren.touch;

/**
 * The app's component: creates each shared module once, on first use.
 */
public class ModuleManager implements AppComponent {
    private final ActionContext context;
    private ConfigModule configModule;
    private RemoteRequestFactory remoteRequestFactory;
    private TaskFactory taskFactory;
    private SettingsModule settingsModule;
    private ExtensionModule extensionModule;
    private InstallTracker installTracker;

    public ModuleManager(ActionContext context) {
        this.context = context;
    }

    /**
     * The null check and the assignment happen under the same lock, so two threads cannot both see
     * null and build two modules.
     */
    public synchronized ConfigModule getConfigModule() {
        if (configModule == null) {
            configModule = new ConfigModule(context);
        }
        return configModule;
    }

    public synchronized RemoteRequestFactory getRemoteRequestFactory() {
        if (remoteRequestFactory == null) {
            remoteRequestFactory = new RemoteRequestFactory(context);
        }
        return remoteRequestFactory;
    }

    public synchronized TaskFactory getTaskFactory() {
        if (taskFactory == null) {
            taskFactory = new TaskFactory(context);
        }
        return taskFactory;
    }

    public synchronized SettingsModule getSettingsModule() {
        if (settingsModule == null) {
            settingsModule = new SettingsModule(context);
        }
        return settingsModule;
    }

    public synchronized ExtensionModule getExtensionModule() {
        if (extensionModule == null) {
            extensionModule = new ExtensionModule(context);
        }
        return extensionModule;
    }

    public synchronized InstallTracker getInstallTracker() {
        if (installTracker == null) {
            installTracker = new InstallTracker(context);
        }
        return installTracker;
    }
}

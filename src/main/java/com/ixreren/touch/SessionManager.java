/*
 * init keeps one shared instance and builds a new one whenever it gets a different ActionContext.
 * start and stop fetch "keep_live_service" from that context and do nothing when it is absent.
 */
package com.ixreren.touch;

/**
 * The app's session: while it runs, the app's keep-live service keeps its background service up.
 */
public final class SessionManager {

    private static SessionManager instance;

    private final ActionContext context;

    private SessionManager(ActionContext context) {
        this.context = context;
    }

    public static synchronized SessionManager init(ActionContext context) {
        // Contexts are compared by reference, so any other context object replaces the instance.
        if (instance == null || instance.context != context) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public void start() {
        KeepLiveService service = (KeepLiveService) context.getService("keep_live_service");
        if (service != null) {
            service.start();
        }
    }

    public void stop() {
        KeepLiveService service = (KeepLiveService) context.getService("keep_live_service");
        if (service != null) {
            service.stop();
        }
    }
}

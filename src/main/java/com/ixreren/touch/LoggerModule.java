/*
 * Posts analytics events on the app's executor to the URL resolved from the config that was set
 * beforehand.
 */
package com.ixreren.touch;

/**
 * Sends the app's analytics events, as JSON, to the log address its config names.
 */
public class LoggerModule {
    private NamedValue config;

    /**
     * Both arguments are ignored, and the endpoint comes only from setConfig.
     */
    public LoggerModule(ActionContext context, String name) {
    }

    /**
     * The config's name is the log address.
     */
    public void setConfig(NamedValue config) {
        this.config = config;
    }

    /**
     * setConfig must be called first, or config.getName() throws. The URL and JSON are built on
     * the caller's thread before the hand-off, and a failed send is only logged.
     */
    public void log(AnalyticsEvent event) {
        final String url = ConfigModule.resolveUrl(config.getName());
        final String json = event.toString();
        Executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    RemoteRequestFactory.send(url, json);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }
}

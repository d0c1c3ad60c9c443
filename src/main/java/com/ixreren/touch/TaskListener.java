/*
 * Five callbacks, each given the AdTask; onError also gets a status code and a key.
 */
package com.ixreren.touch;

/**
 * Hears what an {@link AdTask} does.
 */
public interface TaskListener {

    void onError(AdTask task, int status, String key);

    void onLoaded(AdTask task);

    void onClicked(AdTask task);

    void onClosed(AdTask task);

    void onImpression(AdTask task);
}

/*
 * fetchResponse gives Executor a retry loop. The loop builds the deep-link URL, calls send for
 * each try, records the outcome on the TaskMark and then passes the answer to the ActionStack
 * through a second Executor call. send is the blocking HTTP step: it either returns the body text
 * or throws. The class keeps no state of its own.
 */
package com.ixreren.touch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Makes the app's requests to its server off the main thread.
 */
public class RemoteRequestFactory {
    /**
     * Passed through ConfigModule.resolveUrl before each try, then given the encoded link as its
     * only query parameter.
     */
    private static final String DEEP_LINK_URL = "http://logs.example/w/g/link";
    /**
     * 15 000 ms, applied to the connect and, separately, to each read.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * The context is not kept.
     */
    public RemoteRequestFactory(Context context) {
    }

    /**
     * Fetches the deep link's data from the server, trying up to 1 + retryCount times, then sets
     * the task's status (success or failure) and tells the listener on the main thread, with the
     * server's answer as the result.
     */
    public void fetchResponse(final ActionStack listener, final TaskMark task, final String deepLink,
                              final int retryCount) {
        Executor.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                // With retryCount 2 the loop allows tries 0, 1 and 2 and stops at the first
                // non-null answer. A negative retryCount makes no try, and the task ends as a
                // failure.
                for (int attempt = 0; attempt <= retryCount && result == null; attempt++) {
                    try {
                        // URLEncoder escapes reserved characters and turns spaces into "+", so a
                        // link with its own "?" or "&" stays one parameter value.
                        result = send(ConfigModule.resolveUrl(DEEP_LINK_URL) + "?link="
                                + URLEncoder.encode(deepLink, "UTF-8"), null);
                    } catch (IOException e) {
                        // A failed try is logged and the loop goes on; the exception never reaches
                        // the listener.
                        ErrorLogger.log(e);
                    }
                }
                // The status is set before the listener is called, so the listener can read it
                // from the task.
                task.setTaskStatus(result != null ? TaskMark.STATUS_SUCCESS : TaskMark.STATUS_FAILURE);
                // A final copy is needed because the inner Runnable can capture only effectively
                // final locals. It is null when every try failed.
                final String answer = result;
                Executor.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(task, null, answer);
                    }
                }, 0);
            }
        });
    }

    /**
     * Sends a GET (no body) or a JSON POST and returns the answer's body; a status other than
     * 2xx is an IOException. Call it off the main thread.
     */
    public static String send(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // With a null body the connection keeps its default method, GET, and writes nothing.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Asking for the code sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // For example, 204 passes while 304 or 404 throws, so callers only ever see bodies of
            // successful answers.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the body, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // The bytes are gathered whole and decoded once, so a multi-byte UTF-8 character split
            // across two reads stays intact.
            return answer.toString("UTF-8");
        } finally {
            // Because this is in finally, the connection is released on the throwing paths too.
            connection.disconnect();
        }
    }
}

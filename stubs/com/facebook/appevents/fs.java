// Stand-in for the sign-in SDK's com.facebook.appevents.fs: a request for a path of the graph made
// with a user's access token. The SDK itself is not rebuilt; it sends nothing.
package com.facebook.appevents;

import com.facebook.AccessToken;

public class fs {
    protected final String relativePath;
    protected final String graphPath;
    protected final AccessToken accessToken;

    public fs(String relativePath, String graphPath, AccessToken accessToken) {
        this.relativePath = relativePath;
        this.graphPath = graphPath;
        this.accessToken = accessToken;
    }
}

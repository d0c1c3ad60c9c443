/*
 * Passes its three constructor arguments unchanged to the superclass constructor.
 */
package com.ixreren.touch;

import com.facebook.AccessToken;

class TokenScopedRequest extends com.facebook.appevents.fs {
    TokenScopedRequest(String relativePath, String graphPath, AccessToken accessToken) {
        super(relativePath, graphPath, accessToken);
    }
}

/*
 * Interface for handling a Resource together with a Chain to produce a Response, with a shared
 * NO_OP instance that returns null.
 */
package com.ixreren.touch;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface Interceptor {

    Interceptor NO_OP = new Interceptor() {
        @Override public Response intercept(Resource resource, Chain chain) {
            return null;
        }
    };

    Response intercept(Resource source, Chain chain) throws IOException;

}

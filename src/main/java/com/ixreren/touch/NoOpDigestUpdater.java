/*
 * Singleton DigestUpdater whose update adds nothing to the digest; the private constructor keeps
 * INSTANCE the only one.
 */
package com.ixreren.touch;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class NoOpDigestUpdater implements DigestUpdater {
    private static final NoOpDigestUpdater INSTANCE = new NoOpDigestUpdater();

    public static NoOpDigestUpdater getInstance() {
        return INSTANCE;
    }

    private NoOpDigestUpdater() {
    }

    @Override
    public void update(MessageDigest digest) throws UnsupportedEncodingException {
    }
}

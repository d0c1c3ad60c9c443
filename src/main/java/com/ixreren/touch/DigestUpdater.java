/*
 * Keys write their identifying bytes into a MessageDigest through update, and DiskCache takes them
 * as its keys.
 */
package com.ixreren.touch;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * A key that adds itself to a message digest.
 */
public interface DigestUpdater {

    void update(MessageDigest digest) throws UnsupportedEncodingException;
}

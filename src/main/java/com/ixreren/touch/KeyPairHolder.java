/*
 * Pairs a KeyPair with its creation time and exports either key as Base64 text. Equality and
 * hashing use the public key, the private key and the time, so holders with the same keys but
 * different times are unequal.
 */
package com.ixreren.touch;

import android.util.Base64;

import com.google.android.gms.common.internal.Objects;

import java.security.KeyPair;

/**
 * A data type representing a public/private key pair
 */
public final class KeyPairHolder {

    private final KeyPair keyPair;
    final long creationTime;

    KeyPairHolder(KeyPair keyPair, long creationTime) {
        this.keyPair = keyPair;
        this.creationTime = creationTime;
    }

    /**
     * @return public key base64 encoded
     */
    final String publicKeyBase64() {
        // Encodes the key's standard encoded bytes; both export methods pass the same flag value,
        // so the two strings share one format.
        return Base64.encodeToString(keyPair.getPublic().getEncoded(), 11);
    }

    /**
     * @return private key base64 encoded
     */
    final String privateKeyBase64() {
        return Base64.encodeToString(keyPair.getPrivate().getEncoded(), 11);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof KeyPairHolder)) {
            return false;
        }

        KeyPairHolder otherKeyPairHolder = (KeyPairHolder) object;

        // The time is compared first; the keys are then compared with their own equals.
        return creationTime == otherKeyPairHolder.creationTime
                && keyPair.getPublic().equals(otherKeyPairHolder.keyPair.getPublic())
                && keyPair.getPrivate().equals(otherKeyPairHolder.keyPair.getPrivate());
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal holders get equal hashes.
        return Objects.hashCode(keyPair.getPublic(), keyPair.getPrivate(), creationTime);
    }

    /**
     * @return {@link KeyPair} for this entry
     */
    public final KeyPair getKeyPair() {
        return keyPair;
    }
}

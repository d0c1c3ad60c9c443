/*
 * Unchecked, so ad code can throw it from show, load and reset without a throws clause; the id and
 * type travel with the message.
 */
package com.ixreren.touch;

/**
 * Thrown when an ad fails to load, show or answer; it names the ad and its type.
 */
public class AdLoadException extends RuntimeException {
    private final String adId;
    private final String adType;

    public AdLoadException(String adId, String adType, String message) {
        super(message);
        this.adId = adId;
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }
}

// Stand-in for the ad SDK's PublisherAdRequest (com.google.android.gms.ads.doubleclick) and its
// Builder: an ad request that asks for nothing in particular. The SDK itself is not rebuilt.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    PublisherAdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}

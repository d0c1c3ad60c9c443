/*
 * Holds an immutable content type, flags and usage triple and turns it into a platform
 * AudioAttributes on demand. The Builder starts from fixed defaults and build copies them into a
 * new holder, and DEFAULT is one such holder. toAudioAttributes builds the platform object on its
 * first call and returns that same cached instance afterwards.
 */
package com.ixreren.touch;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {

    /**
     * Filled by the first toAudioAttributes call. It is left out of equals and hashCode, so two
     * holders with the same three ints are equal whether or not either has built it.
     */
    private AudioAttributes audioAttributes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AudioAttributesHolder that = (AudioAttributesHolder) o;

        if (contentType != that.contentType) return false;
        if (flags != that.flags) return false;
        return usage == that.usage;

    }

    @Override
    public int hashCode() {
        // Folds the three ints with seed 17 and multiplier 31. For contentType 2, flags 0 and
        // usage 1 this gives ((17*31+2)*31+0)*31+1 = 508370.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        return result;
    }

    public static final AudioAttributesHolder DEFAULT = new Builder().build();

    public final int contentType;
    public final int flags;
    public final int usage;

    private AudioAttributesHolder(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    /**
     * Needs API 21 or higher, because AudioAttributes and its Builder do not exist before
     * Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    AudioAttributes toAudioAttributes() {
        if(audioAttributes == null){
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(contentType).setFlags(flags).setUsage(usage).build();
        }
        return audioAttributes;
    }

    public static final class Builder{
        private int contentType;
        private int flags;
        private int usage;

        public Builder(){
           contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
           flags = 0;
           usage = AudioAttributes.USAGE_MEDIA;
        }

        public AudioAttributesHolder build(){
            return new AudioAttributesHolder(contentType,flags,usage);
        }
    }
}

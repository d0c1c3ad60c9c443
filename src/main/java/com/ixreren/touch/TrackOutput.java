/*
 * Defines a sink for one track's format, its sample bytes and its sample metadata. Bytes arrive
 * either read from an ExtractorInput or taken from a ByteCursor. sampleMetadata describes a sample
 * by time, flags, size and offset, with an optional CryptoData for encrypted content.
 */
package com.ixreren.touch;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {
    void format(Format format);

    int read(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void sampleData(ByteCursor data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);

    /**
     * The fields are final, but encryptionKey is stored exactly as passed in. Later writes to that
     * array therefore change what equals and hashCode see.
     */
    public static final class CryptoData {
        public final int cryptoMode;
        public final byte[] encryptionKey;
        public final int encryptedBlocks;
        public final int clearBlocks;

        public CryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
            this.cryptoMode = cryptoMode;
            this.encryptionKey = encryptionKey;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        public boolean equals(Object o) {
            if(this == o) {
                return true;
            } else if(o != null && this.getClass() == o.getClass()) {
                TrackOutput.CryptoData that = (TrackOutput.CryptoData)o;
                // The int fields are compared first. The key is then compared by content, so two
                // separate arrays holding the same bytes count as equal.
                return this.cryptoMode != that.cryptoMode?false:(this.encryptedBlocks != that.encryptedBlocks?false:(this.clearBlocks != that.clearBlocks?false:Arrays.equals(this.encryptionKey, that.encryptionKey)));
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = this.cryptoMode;
            // Hashes the key's content, which matches the content comparison in equals.
            result = 31 * result + Arrays.hashCode(this.encryptionKey);
            result = 31 * result + this.encryptedBlocks;
            result = 31 * result + this.clearBlocks;
            return result;
        }
    }
}

/*
 * Copies an input stream to an output stream in 8 KB chunks and closes neither, so the caller owns
 * both.
 */
package com.ixreren.touch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream's bytes out as they are.
 */
public class InputStreamEncoder implements Encoder<InputStream> {

    @Override
    public boolean write(InputStream data, OutputStream os) {
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // A failed read or write returns false, possibly after part of the data was written.
            return false;
        }
    }

    @Override
    public String getFileExtension() {
        // The bytes are copied as they are, of whatever type they hold.
        return "";
    }
}

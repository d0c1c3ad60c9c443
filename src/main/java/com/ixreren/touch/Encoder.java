/*
 * Writes a T to an output stream and names its file extension.
 */
package com.ixreren.touch;

import java.io.OutputStream;

public interface Encoder<T> {

    boolean write(T data, OutputStream os);

    String getFileExtension();
}

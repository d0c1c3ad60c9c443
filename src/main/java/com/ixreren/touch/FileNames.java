/*
 * getName delegates to File.getName, which gives the last path segment without its folders.
 */
package com.ixreren.touch;

import java.io.File;

/**
 * File name helpers.
 */
public class FileNames {

    public static String getName(File file) {
        return file.getName();
    }
}

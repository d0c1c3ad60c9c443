/*
 * Sizes go in powers of 1024, and Locale.ENGLISH keeps the decimal point a dot on every device.
 */
package com.ixreren.touch;

import java.util.Locale;

/**
 * File size text such as "512 B", "1.50 KB" or "2.25 GB".
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long size) {
        // Values below 1024, negatives included, print as whole bytes.
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        int unit = 0;
        // Divides until the value is below 1024 or the unit is TB: 1536 gives 1.5, printed "1.50
        // KB". Larger counts stay in TB, as in "2048.00 TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.2f %s", value, UNITS[unit]);
    }
}

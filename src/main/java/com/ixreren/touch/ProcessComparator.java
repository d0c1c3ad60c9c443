/*
 * Sorts process items by ascending uid. Comparing instead of subtracting avoids overflow, and
 * equal uids give 0, so a stable sort keeps their order.
 */
package com.ixreren.touch;

import java.util.Comparator;

/**
 * Orders processes by uid, so that the processes of one app stand next to each other.
 */
public class ProcessComparator implements Comparator<AppInfoItem> {
    @Override
    public int compare(AppInfoItem a, AppInfoItem b) {
        return a.getUid() < b.getUid() ? -1 : (a.getUid() == b.getUid() ? 0 : 1);
    }
}

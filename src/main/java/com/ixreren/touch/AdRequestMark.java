package com.ixreren.touch;

/**
 * Marks an ad request task.
 */
public class AdRequestMark extends TaskMark {
}

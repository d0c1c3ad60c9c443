package com.ixreren.touch;

/**
 * Parameters handed along with a task's result.
 */
public class AdParams {
}

package com.ixreren.touch;

/**
 * The mark of a deep-link fetch; the app retries the fetch when it ends in failure.
 */
public class FetchTask extends TaskMark {
}

package com.ixreren.touch;

/**
 * One item of a {@link ResultKey}.
 */
public class ResultItem {
}

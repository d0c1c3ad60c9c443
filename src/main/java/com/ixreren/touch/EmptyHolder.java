/*
 * Declares an empty public class with no fields or behavior.
 */
package com.ixreren.touch;

public class EmptyHolder {
}

/*
 * create returns a new instance with no message or cause; the class adds no fields.
 */
package com.ixreren.touch;

/**
 * Thrown when a number to check holds a character that is not a digit.
 */
public final class InvalidDigitException extends Exception {

    static InvalidDigitException create() {
        return new InvalidDigitException();
    }
}

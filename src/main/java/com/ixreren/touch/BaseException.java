package com.ixreren.touch;

/**
 * Adds no state to AppException, only the two usual constructors.
 */
public class BaseException extends AppException {
    static final long serialVersionUID = 1L;

    public BaseException() {}

    public BaseException(String detailMessage) {
        super(detailMessage);
    }
}

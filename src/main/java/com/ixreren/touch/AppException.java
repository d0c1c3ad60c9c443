/*
 * Unchecked exception built through RuntimeException's constructors.
 */
package com.ixreren.touch;

public class AppException extends RuntimeException{

    static final long serialVersionUID = 1L;

    public AppException() { super(); }

    public AppException(String msg) { super(msg); }

    public AppException(String message, Throwable cause) {

        super(message, cause);

    }

    public AppException(Throwable cause) { super(cause); }

    /**
     * Gives only the message, with no class name, so it is null when neither message nor cause was
     * given.
     */
    @Override
    public String toString() { return getMessage(); }

}

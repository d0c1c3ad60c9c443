/*
 * One method that takes any arguments, returns any result and may throw any exception.
 */
package com.ixreren.touch;

/**
 * The work a request does; it runs off the main thread.
 */
public interface RequestMethod {

    Object invoke(Object... args) throws Exception;
}

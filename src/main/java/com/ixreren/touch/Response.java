package com.ixreren.touch;

/**
 * What an interceptor gives back.
 */
public interface Response {
}

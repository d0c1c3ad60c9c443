package com.ixreren.touch;

/**
 * What a request loads with: the model loader from A to data of T, the decoders and encoders from T
 * to resources of Z, and the transcoder from Z to R.
 */
public interface DataLoadProvider<A, T, Z, R> {
}

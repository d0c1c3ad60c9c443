package com.ixreren.touch;

/**
 * What an {@link AdResolver} resolves a key to.
 */
public class ResolvedAd {
}

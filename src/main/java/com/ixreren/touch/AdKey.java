package com.ixreren.touch;

/**
 * What a layer is drawn for.
 */
public class AdKey {
}

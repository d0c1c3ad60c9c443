/*
 * Just two values; no state stands for an unknown or missing torch.
 */
package com.ixreren.touch;

/**
 * Whether the torch is on.
 */
public enum FlashState {
    SWITCHED_ON,
    SWITCHED_OFF
}

package com.ixreren.touch;

/**
 * Base of the card number validators.
 */
public abstract class CardValidatorBase {
}

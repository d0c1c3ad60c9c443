package com.ixreren.touch;

/**
 * Empty abstract base that only gives subclasses a common type.
 */
public abstract class BaseModel2 {
}

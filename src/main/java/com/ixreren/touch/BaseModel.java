/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package com.ixreren.touch;

public abstract class BaseModel {
}

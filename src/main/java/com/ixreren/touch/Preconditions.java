/*
 * Provides static checks that throw IllegalArgumentException, IllegalStateException,
 * NullPointerException or IndexOutOfBoundsException when their condition fails. The
 * value-returning ones hand back their argument, so a check can sit inline in an assignment.
 */
package com.ixreren.touch;

import android.text.TextUtils;

public final class Preconditions {

  public static void checkArgument(boolean b) {
    if (!b) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * String.valueOf turns a null message into "null" instead of failing.
   */
  public static void checkArgument(boolean b, Object errorMessage) {
    if (!b) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }


  public static void checkState(boolean b) {
    if (!b) {
      throw new IllegalStateException();
    }
  }

  public static void checkState(boolean b, Object errorMessage) {
    if (!b) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  public static <T> T checkNotNull(T arg) {
    if (arg == null) {
      throw new NullPointerException();
    }
    return arg;
  }

  public static <T> T requireNonNull(T arg, String message) {
    if (arg == null) {
      throw new NullPointerException(message);
    }
    return arg;
  }

  public static String checkNotEmpty(String arg) {
    // TextUtils.isEmpty is true for null as well as for a zero-length string, so null throws
    // IllegalArgumentException here, not NullPointerException.
    if (TextUtils.isEmpty(arg)) {
      throw new IllegalArgumentException();
    }
    return arg;
  }

  public static int checkElementIndex(int index, int from, int size) {
    // The range is from inclusive to size exclusive: with from 1 and size 4, indexes 1 to 3 pass.
    if (index < from || index >= size) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }
}

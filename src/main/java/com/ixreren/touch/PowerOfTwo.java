package com.ixreren.touch;

/** Utility for powers of two. */
public final class PowerOfTwo {

  /**
   * Returns the first power of two that is equal to or greater than {@code num}.
   */
  public static int nextPowerOfTwo(int num) {
    // Example: for 5, num - 1 = 4 has 29 leading zeros, giving 1 << 3 = 8. An exact power of two
    // returns itself.
    return 1 << (32 - Integer.numberOfLeadingZeros(num - 1));
  }
}

/*
 * Fixed integer ids for bindable names, with _all holding zero.
 */
package com.dortalor;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int shopData = 2;
}

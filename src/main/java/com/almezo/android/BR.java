/*
 * Integer ids for data-binding variables; DataBinderMapperImpl maps each back to its name.
 */
package com.almezo.android;

public class BR {
  public static final int _all = 0;

  public static final int view = 1;

  public static final int viewModel = 2;
}

package com.dalvebex;

/**
 * Ids of the bindable properties used in the data binding layouts.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties at once.
   */
  public static final int _all = 0;

  public static final int station = 1;
}

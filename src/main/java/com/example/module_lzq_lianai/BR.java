/*
 * Gives each bindable property name a fixed integer id, starting at zero.
 */
package com.example.module_lzq_lianai;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

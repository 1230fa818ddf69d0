/*
 * Integer ids for bindable property names: 0 stands for all, 1 for data.
 */
package com.example.module_lzq_huashutwo;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

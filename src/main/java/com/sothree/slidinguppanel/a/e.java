/*
 * Declares four int identifiers: anchored, collapsed, expanded and hidden.
 */
package com.sothree.slidinguppanel.a;

public final class e {
  public static final int anchored=0x7f0f0020;
  public static final int collapsed=0x7f0f0021;
  public static final int expanded=0x7f0f0022;
  public static final int hidden=0x7f0f0023;
}

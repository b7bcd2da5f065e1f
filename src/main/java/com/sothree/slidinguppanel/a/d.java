/*
 * Declares two int identifiers, above_shadow and below_shadow.
 */
package com.sothree.slidinguppanel.a;

public final class d {
  public static final int above_shadow=0x7f020000;
  public static final int below_shadow=0x7f02007a;
}

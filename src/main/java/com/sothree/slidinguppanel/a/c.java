/*
 * Declares nine int attribute identifiers; the same values appear, in ascending order, in the
 * array of class f.
 */
package com.sothree.slidinguppanel.a;

public final class c {
  public static final int anchorPoint=0x7f0100ba;
  public static final int dragView=0x7f0100b8;
  public static final int fadeColor=0x7f0100b6;
  public static final int flingVelocity=0x7f0100b7;
  public static final int initialState=0x7f0100bb;
  public static final int overlay=0x7f0100b9;
  public static final int panelHeight=0x7f0100b3;
  public static final int paralaxOffset=0x7f0100b5;
  public static final int shadowHeight=0x7f0100b4;
}

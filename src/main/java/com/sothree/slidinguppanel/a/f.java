/*
 * Pairs an array of the nine attribute ids with index constants that give each attribute's
 * position in it. For example, SlidingUpPanelLayout_anchorPoint is 7, and element 7 is 0x7f0100ba,
 * the value of c.anchorPoint.
 */
package com.sothree.slidinguppanel.a;

public final class f {
  public static final int[] SlidingUpPanelLayout = {
    0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6,
    0x7f0100b7, 0x7f0100b8, 0x7f0100b9, 0x7f0100ba,
    0x7f0100bb
  };
  public static final int SlidingUpPanelLayout_anchorPoint = 7;
  public static final int SlidingUpPanelLayout_dragView = 5;
  public static final int SlidingUpPanelLayout_fadeColor = 3;
  public static final int SlidingUpPanelLayout_flingVelocity = 4;
  public static final int SlidingUpPanelLayout_initialState = 8;
  public static final int SlidingUpPanelLayout_overlay = 6;
  public static final int SlidingUpPanelLayout_panelHeight = 0;
  public static final int SlidingUpPanelLayout_paralaxOffset = 2;
  public static final int SlidingUpPanelLayout_shadowHeight = 1;
}

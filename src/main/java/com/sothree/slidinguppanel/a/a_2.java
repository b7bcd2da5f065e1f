/*
 * Holds fixed constants: a false flag, a library package-name string, "release", the int 6 and two
 * empty strings.
 */
package com.sothree.slidinguppanel.a;

public final class a_2 {
  public static final boolean a = false;
  public static final String b = "com.sothree.slidinguppanel.library";
  public static final String c = "release";
  public static final String d = "";
  public static final int e = 6;
  public static final String f = "";
}

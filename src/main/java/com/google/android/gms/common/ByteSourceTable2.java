/*
 * At class load, builds the shared array a with two entries, a ck$1 and then a ck$2, each given
 * its own bytes from n.a.
 */
package com.google.android.gms.common;

final class ck {
   static final n[] a;

   static {
      byte[] firstData = n.a("");
      bp first = new ck$1(firstData);
      byte[] secondData = n.a("");
      bp second = new ck$2(secondData);
      n[] entries = new n[]{first, second};
      a = entries;
   }
}

/*
 * Holds a fixed two-entry array of anonymous bp subclasses that each override b to supply bytes.
 */
package com.google.android.gms.common;

final class cf {
  static final n[] a = {
    new bp(n.a("")) {
      // Calls n.a again on every invocation instead of keeping a stored result.
      @Override protected byte[] b() {
        return n.a("");
      }
    },
    new bp(n.a("")) {
      @Override protected byte[] b() {
        return n.a("");
      }
    }
  };
}

/*
 * Subclass of bp that passes its byte array to bp's constructor and overrides b() to return the
 * output of n.a.
 */
package com.google.android.gms.common;

final class ck$2 extends bp {
   ck$2(byte[] data) {
      super(data);
   }

   @Override
   protected byte[] b() {
      return n.a("");
   }
}

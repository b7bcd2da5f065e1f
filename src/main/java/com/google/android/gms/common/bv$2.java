/*
 * Subclass of bp whose b() returns the bytes produced by n.a.
 */
package com.google.android.gms.common;

final class bv$2 extends bp {
    bv$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}

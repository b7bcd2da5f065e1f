/*
 * Subclass of bp that passes its byte array to the superclass constructor and overrides b.
 */
package com.google.android.gms.common;

final class be$1 extends bp {
    be$1(byte[] decode) {
        super(decode);
    }

    @Override
    protected final byte[] b() {
        // Each call runs the static n.a again, so no result is cached here.
        return n.a("");
    }
}

/*
 * Subclass of bp that passes its byte array to the superclass constructor and overrides b.
 */
package com.google.android.gms.common;

final class be$2 extends bp {
    be$2(byte[] decode) {
        super(decode);
    }

    @Override
    protected final byte[] b() {
        return n.a("");
    }
}

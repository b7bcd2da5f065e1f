/*
 * Subclass of bp that passes its byte array to the superclass constructor and overrides b.
 */
package com.google.android.gms.common;

final class bl$1 extends bp {
    bl$1(byte[] decode) {
        super(decode);
    }

    @Override
    protected final byte[] b() {
        return n.a("");
    }
}

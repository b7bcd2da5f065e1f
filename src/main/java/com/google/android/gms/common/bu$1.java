/*
 * Subclass of bp that hands its constructor bytes to super and overrides b to return n.a("").
 */
package com.google.android.gms.common;

final class bu$1 extends bp {

    bu$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return n.a("");
    }
}

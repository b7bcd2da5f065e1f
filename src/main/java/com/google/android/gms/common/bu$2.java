/*
 * Same shape as bu$1: the bytes go to bp, and b returns n.a("").
 */
package com.google.android.gms.common;

final class bu$2 extends bp {

    bu$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return n.a("");
    }
}

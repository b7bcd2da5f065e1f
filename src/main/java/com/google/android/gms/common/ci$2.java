/*
 * Same shape as ci$1: passes its constructor bytes to bp and overrides b() to return an n.a
 * result.
 */
package com.google.android.gms.common;

final class ci$2 extends bp {
    ci$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}

/*
 * Subclass of bp that passes its constructor bytes to bp and overrides b() to return an n.a
 * result.
 */
package com.google.android.gms.common;

final class ci$1 extends bp {
    ci$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return n.a("");
    }
}

/*
 * Keeps the whole byte array for a(), while the superclass receives only its first 25 bytes.
 */
package com.google.android.gms.common;

import java.util.Arrays;

class ao extends n {
    private final byte[] a;

    ao(byte[] bytes) {
        // Input shorter than 25 bytes is zero-padded by copyOfRange.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.a = bytes;
    }

    @Override
    byte[] a() {
        return a;
    }

}

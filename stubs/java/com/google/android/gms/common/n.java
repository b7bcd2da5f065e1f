// Stand-in for an internal class of Google Play services (com.google.android.gms.common), written
// from its callers in this package: one entry of the n[] tables (ab, q, u, ...), holding a byte
// array that a() hands back. ao overrides a() to return a longer array than it passes here.
package com.google.android.gms.common;

import java.nio.charset.Charset;

abstract class n {
    private final byte[] a;

    n(byte[] bytes) {
        this.a = bytes;
    }

    byte[] a() {
        return a;
    }

    /**
     * The callers pass hidden string literals here. No decoding is done: the string's characters
     * are returned as they are, one byte per character (ISO-8859-1).
     */
    static byte[] a(String s) {
        return s.getBytes(Charset.forName("ISO-8859-1"));
    }
}

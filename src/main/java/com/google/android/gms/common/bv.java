/*
 * Holds a static array of n with two entries: instances of bv$1 and bv$2.
 */
package com.google.android.gms.common;

final class bv {
    static final n[] a = {
            new bv$1(n.a("")),
            new bv$2(n.a("")),
    };
}

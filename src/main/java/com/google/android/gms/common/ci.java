/*
 * Holds one static two-element n array, with a ci$1 at index 0 and a ci$2 at index 1.
 */
package com.google.android.gms.common;

final class ci {
    static final n[] a = new n[]{
            new ci$1(n.a("")),
            new ci$2(n.a(""))
    };
}

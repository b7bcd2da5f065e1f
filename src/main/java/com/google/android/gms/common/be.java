/*
 * Holds a static n array that is filled once when the class loads.
 */
package com.google.android.gms.common;

final class be {
    static final n[] a;

    static {
        // Array order fixes the indices: element 0 is a be$1 and element 1 is a be$2.
        a = new n[]{new be$1(n.a("")), new be$2(n.a(""))};
    }
}

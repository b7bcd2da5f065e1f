/*
 * Holds a static n array with exactly one element, a bl$1 built at class load.
 */
package com.google.android.gms.common;

final class bl {
    static final n[] a = new n[]{new bl$1(n.a(""))};
}

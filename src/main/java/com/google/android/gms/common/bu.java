/*
 * When the class is initialized, the static two-element array a gets one bu$1 and one bu$2, each
 * built from n.a("").
 */
package com.google.android.gms.common;

final class bu {

    static final n[] a;

    static {
        n[] entries = new n[2];
        entries[0] = new bu$1(n.a(""));
        entries[1] = new bu$2(n.a(""));
        a = entries;
    }
}

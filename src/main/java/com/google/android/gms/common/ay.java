/*
 * Holds a two-element array of anonymous bp subclasses, created once at class initialization, each
 * passing an n.a result to bp's constructor and overriding b().
 */
package com.google.android.gms.common;

final class ay {

    static final n[] a = new n[] {
        new bp(n.a("")) {
            @Override
            protected byte[] b() {
                return n.a("");
            }
        },
        new bp(n.a("")) {
            @Override
            protected byte[] b() {
                return n.a("");
            }
        }
    };
}

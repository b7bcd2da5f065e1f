/*
 * Holds a static two-element array of n, each an anonymous bp subclass.
 */
package com.google.android.gms.common;

final class q
{
    /**
     * Each entry passes n.a("") to bp's constructor and returns n.a("") from b().
     */
    static final n[] a =
    {
        new bp(n.a("")) { @Override protected byte[] b(){ return n.a(""); } },            // 0
        new bp(n.a("")) { @Override protected byte[] b(){ return n.a(""); } },                // 1
    };
}

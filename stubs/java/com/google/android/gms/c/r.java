// Stand-in for an internal interface of Google Play services (com.google.android.gms.c), written
// from its implementers ac, ad, w, x and y: one step over a shared q, taking two byte arrays.
package com.google.android.gms.c;

interface r {
    void a(byte[] first, byte[] second);
}

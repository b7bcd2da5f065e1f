// Stand-in for an internal class of Google Play services (com.google.android.gms.common), written
// from its callers in this package: an n whose full bytes come from the subclass's b(), which the
// tables (ab, be$1, ck$1, ...) supply; they are asked for on the first a() and then kept.
package com.google.android.gms.common;

abstract class bp extends n {
    private byte[] c;

    bp(byte[] bytes) {
        super(bytes);
    }

    @Override
    byte[] a() {
        synchronized (this) {
            if (c == null) {
                c = b();
            }
            return c;
        }
    }

    protected abstract byte[] b();
}

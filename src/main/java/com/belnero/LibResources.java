/*
 * Holds two int constants, hello and lib_name, fixed at compile time.
 */
package com.belnero;

public final class LibResources {
    public static final int hello=0x7f0701e1;
    public static final int lib_name=0x7f0701f1;
}

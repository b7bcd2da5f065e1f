/*
 * Subclass of bp passing its bytes to bp; b returns n.a's result.
 */
package com.google.android.gms.common;

final class ce$1 extends bp {
	ce$1(byte[] bytes) {
		super(bytes);
	}

	@Override
	protected byte[] b() {
		return n.a("");
	}
}

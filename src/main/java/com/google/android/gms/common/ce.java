/*
 * Holds one ce$1 and one ce$2 as n, built at class initialization.
 */
package com.google.android.gms.common;

final class ce {
	static final n[] a = {new ce$1(n.a("")), new ce$2(n.a(""))};
}

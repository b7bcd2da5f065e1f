/*
 * Holds one static r instance, created once when s is initialized.
 */
package b.a.a.a.a.g;

class s {
    static final r a = new r();
}

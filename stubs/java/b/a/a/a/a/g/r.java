// Stand-in for an internal class of the Fabric SDK settings (package b.a.a.a.a.g, obfuscated),
// written from its only user: s creates the one shared instance with the no-argument constructor.
// No member of it is called, so it holds nothing.
package b.a.a.a.a.g;

class r {
    r() {
    }
}

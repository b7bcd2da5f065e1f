// Stand-in for an internal class of the Fabric SDK settings (package b.a.a.a.a.g, obfuscated),
// written from its only user: one part of the settings data w, held in w's field "f". No member
// of it is called, so it holds nothing.
package b.a.a.a.a.g;

public class g {
}

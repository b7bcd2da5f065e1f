// Stand-in for an internal class of the Fabric SDK (package b.a.a.a.a.b, obfuscated), written from
// its only user: the first parameter type of b.a.a.a.a.g.y.a(p, JSONObject). No member of it is
// called, so it holds nothing.
package b.a.a.a.a.b;

public class p {
}

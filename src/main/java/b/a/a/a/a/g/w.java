/*
 * Immutable holder of a long g, seven references and two ints. a(value) is true only when g <
 * value, so g = 1000 gives false for 1000 and true for 1001.
 */
package b.a.a.a.a.g;

public class w {
    public final long g;
    public final e a;
    public final q b;
    public final p c;
    public final n d;
    public final int h;
    public final int i;
    public final b_2 e;
    public final g f;

    public w(long g, e a, q b, p c, n d, b_2 e, g f, int h, int i) {
        this.g = g;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.h = h;
        this.i = i;
        this.e = e;
        this.f = f;
    }

    public boolean a(long value) {
        return g < value;
    }
}

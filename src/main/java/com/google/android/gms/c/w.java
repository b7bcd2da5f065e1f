/*
 * Applies one fixed round of bitwise mixing to the integral fields of a q object that each w
 * instance holds by reference. The constructor stores the q, and every call to a runs one straight
 * sequence of AND, OR, XOR and AND-NOT assignments, with no branches, loops, shifts or arithmetic.
 * Because of that, each bit position of each result depends only on the same bit position of the
 * fields it reads, and no carry passes between positions. Many fields act as scratch registers
 * that are overwritten and read again. Others are updated by XORing a newly derived value into
 * their old contents. Each step reads what earlier steps produced, so the order of the statements
 * is part of the result and they cannot be rearranged.
 */
package com.google.android.gms.c;

/**
 * Adapts a q to the r interface. Each call to a changes the shared q in place, so anyone else
 * holding the same q sees the new field values afterwards, and two calls in a row apply the whole
 * mixing sequence twice.
 */
final class w implements r {
    /**
     * The state being mixed. It is final, so a given w always works on the single q passed to its
     * constructor, and every read and write in a goes through this one reference.
     */
    final q a;

    /**
     * Keeps the reference exactly as given, without copying the q. A null argument is accepted
     * here, but then the first statement of a throws NullPointerException when it dereferences
     * this field.
     */
    w(q cipherState) {
        this.a = cipherState;
    }

    // Mixes the owner's state fields in place; the byte arrays are not read or written.
    @Override
    public void a(byte[] state, byte[] destination) {
        // Across these two steps ce becomes bq ^ ce ^ z. XOR is associative, so splitting it into
        // two assignments does not change the value, and bS absorbs the result in the step after.
        this.a.ce = this.a.bq ^ this.a.ce;
        this.a.ce = this.a.ce ^ this.a.z;
        this.a.bS = this.a.ce ^ this.a.bS;
        // br becomes bU ^ (z & br). It must use bU before bU is replaced by b ^ ad just below, so
        // these two steps have to stay ahead of that reassignment.
        this.a.br = this.a.z & this.a.br;
        this.a.br = this.a.bU ^ this.a.br;
        this.a.bU = this.a.b ^ this.a.ad;
        this.a.ce = this.a.bU ^ this.a.N;
        // With the next step this gives N & ~bU, because bU ^ (N | bU) clears exactly the bits
        // where bU is set. For example, N=1 and bU=0 gives 1, while N=1 and bU=1 gives 0.
        this.a.bq = this.a.N | this.a.bU;
        this.a.bq = this.a.bU ^ this.a.bq;
        this.a.av = this.a.bq ^ this.a.av;
        // N | bU has to be computed again because bq was already overwritten by the two steps
        // above. The fresh value is then masked with ~al, XORed with bZ and folded into bP.
        this.a.bq = this.a.N | this.a.bU;
        this.a.bq = this.a.bq & ~this.a.al;
        this.a.bq = this.a.bZ ^ this.a.bq;
        this.a.bP = this.a.bq ^ this.a.bP;
        this.a.bq = this.a.b & ~this.a.N;
        this.a.bq = this.a.ad ^ this.a.bq;
        this.a.bq = this.a.al | this.a.bq;
        this.a.bq = this.a.bI ^ this.a.bq;
        this.a.bq = this.a.V | this.a.bq;
        this.a.bq = this.a.av ^ this.a.bq;
        // av is rebuilt from scratch here, after its earlier value has been used for the last time
        // in the bq chain. The new av is b ^ r masked by z, combined with bR, masked by al and
        // XORed with br. That new value is what gets XORed into aV.
        this.a.av = this.a.b ^ this.a.r;
        this.a.av = this.a.av & this.a.z;
        this.a.av = this.a.bR ^ this.a.av;
        this.a.av = this.a.al & ~this.a.av;
        this.a.av = this.a.br ^ this.a.av;
        this.a.aV = this.a.av ^ this.a.aV;
        // A is one of the fields updated in place by XOR. The two steps right after it read the
        // new A, giving aV = A & ~Q and av = Q | A, so this update must come before them.
        this.a.A = this.a.aV ^ this.a.A;
        this.a.aV = this.a.A & ~this.a.Q;
        this.a.av = this.a.Q | this.a.A;
        // bR starts as ad & b and is read for bI, bF and aN before it is rewritten. The later
        // rewrite ad & ~bR then reduces to ad & ~b.
        this.a.bR = this.a.ad & this.a.b;
        this.a.bI = this.a.bR & this.a.al;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bI = this.a.bI & ~this.a.V;
        this.a.bF = this.a.bR ^ this.a.bF;
        this.a.as = this.a.bF ^ this.a.as;
        this.a.as = this.a.V | this.a.as;
        this.a.bF = this.a.bR & ~this.a.N;
        this.a.bF = this.a.bU ^ this.a.bF;
        this.a.bF = this.a.al | this.a.bF;
        this.a.bF = this.a.ce ^ this.a.bF;
        this.a.aH = this.a.bF ^ this.a.aH;
        this.a.aH = this.a.aH | this.a.F;
        this.a.aH = this.a.au ^ this.a.aH;
        this.a.ag = this.a.aH ^ this.a.ag;
        // ag has just been updated by XOR, so aH and au here are masks of Q and of A taken against
        // the new ag, not its entry value.
        this.a.aH = this.a.Q & ~this.a.ag;
        this.a.au = this.a.A & ~this.a.ag;
        this.a.bF = this.a.N | this.a.bR;
        this.a.bF = this.a.aN ^ this.a.bF;
        this.a.aN = this.a.bR & ~this.a.N;
        this.a.aN = this.a.bR ^ this.a.aN;
        this.a.bU = this.a.aN & ~this.a.al;
        this.a.bU = this.a.aL ^ this.a.bU;
        this.a.bI = this.a.bU ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.F;
        this.a.bI = this.a.bq ^ this.a.bI;
        this.a.ai = this.a.bI ^ this.a.ai;
        // This block builds many masks from g, ai, M and o. ai was just updated, so every mask
        // sees the new ai. g still holds its entry value, because g is only updated by XOR near
        // the end of the method.
        this.a.bI = this.a.g & this.a.ai;
        this.a.bq = this.a.g & ~this.a.ai;
        this.a.bq = this.a.bq & this.a.o;
        this.a.bq = this.a.ai ^ this.a.bq;
        this.a.bh = this.a.ai ^ this.a.bh;
        this.a.bU = this.a.ai & ~this.a.M;
        // aL and bU both receive g & (ai & ~M). aL keeps this copy, while bU is transformed
        // further: XORed with ai, folded into cf, masked by ~o and XORed with ai again.
        this.a.aL = this.a.g & this.a.bU;
        this.a.bU = this.a.g & this.a.bU;
        this.a.bU = this.a.ai ^ this.a.bU;
        this.a.cf = this.a.bU ^ this.a.cf;
        this.a.bU = this.a.bU & ~this.a.o;
        this.a.bU = this.a.ai ^ this.a.bU;
        this.a.bL = this.a.M & ~this.a.ai;
        this.a.bZ = this.a.g & this.a.bL;
        this.a.bZ = this.a.bL ^ this.a.bZ;
        this.a.bZ = this.a.bZ & ~this.a.o;
        this.a.bL = this.a.g & this.a.bL;
        this.a.bL = this.a.o & ~this.a.bL;
        this.a.bL = this.a.bh ^ this.a.bL;
        // bh holds M | ai for the next few masks. It is then reassigned M & ai, so the steps in
        // between see the OR and the steps after see the AND.
        this.a.bh = this.a.M | this.a.ai;
        this.a.bc = this.a.g & ~this.a.bh;
        this.a.bI = this.a.bh ^ this.a.bI;
        this.a.bI = this.a.o & ~this.a.bI;
        this.a.bC = this.a.bh & ~this.a.ai;
        this.a.bC = this.a.g & ~this.a.bC;
        this.a.bC = this.a.bh ^ this.a.bC;
        this.a.bh = this.a.M & this.a.ai;
        this.a.aT = this.a.bh ^ this.a.g;
        this.a.aT = this.a.o | this.a.aT;
        this.a.be = this.a.ai & ~this.a.bh;
        this.a.bg = this.a.g & ~this.a.be;
        this.a.ao = this.a.bg & this.a.o;
        this.a.bg = this.a.o | this.a.bg;
        this.a.bg = this.a.cd ^ this.a.bg;
        this.a.be = this.a.g & ~this.a.be;
        this.a.be = this.a.bh ^ this.a.be;
        this.a.aT = this.a.be ^ this.a.aT;
        this.a.aO = this.a.bh ^ this.a.aO;
        this.a.aO = this.a.o & this.a.aO;
        this.a.aO = this.a.cd ^ this.a.aO;
        // cd is reused as M ^ ai only after its earlier value has been read by the bg and aO
        // chains above. Moving this step up would change both of those results.
        this.a.cd = this.a.M ^ this.a.ai;
        this.a.bG = this.a.g & ~this.a.cd;
        this.a.bG = this.a.bh ^ this.a.bG;
        this.a.bI = this.a.bG ^ this.a.bI;
        this.a.cd = this.a.cd ^ this.a.g;
        this.a.ao = this.a.cd ^ this.a.ao;
        this.a.cb = this.a.aN ^ this.a.cb;
        this.a.cb = this.a.V | this.a.cb;
        this.a.cb = this.a.bf ^ this.a.cb;
        this.a.cb = this.a.cb & ~this.a.F;
        this.a.cb = this.a.bP ^ this.a.cb;
        this.a.k = this.a.cb ^ this.a.k;
        // At this point bR still holds ad & b, so ad & ~bR reduces to ad & ~b: with ad=1 and b=0
        // the bit is 1, and in every other case it is 0. The result is ORed with N, XORed with bY,
        // and bY is overwritten from it in the next step.
        this.a.bR = this.a.ad & ~this.a.bR;
        this.a.bR = this.a.N | this.a.bR;
        this.a.bR = this.a.bY ^ this.a.bR;
        this.a.bY = this.a.al & ~this.a.bR;
        this.a.bY = this.a.ce ^ this.a.bY;
        this.a.am = this.a.bY ^ this.a.am;
        this.a.bR = this.a.bR & ~this.a.al;
        this.a.bR = this.a.bF ^ this.a.bR;
        this.a.as = this.a.bR ^ this.a.as;
        this.a.as = this.a.as & ~this.a.F;
        this.a.as = this.a.am ^ this.a.as;
        this.a.i = this.a.as ^ this.a.i;
        // Several fields receive identical values from i and G: as and bP get i & ~G, am, bY and
        // cb get i & G, and bR and bF both get am & ~y. The copies still matter, because each is
        // later changed along its own path before it is read.
        this.a.as = this.a.i & ~this.a.G;
        this.a.am = this.a.i & this.a.G;
        this.a.bR = this.a.am & ~this.a.y;
        this.a.bF = this.a.am & ~this.a.y;
        this.a.bY = this.a.i & this.a.G;
        // After the next step ce equals G | i, because G ^ (i & ~G) keeps every bit of G and adds
        // the bits of i where G is 0. For example, G=0 and i=1 gives 1.
        this.a.ce = this.a.i & ~this.a.G;
        this.a.ce = this.a.G ^ this.a.ce;
        this.a.cb = this.a.i & this.a.G;
        this.a.bP = this.a.i & ~this.a.G;
        // bf = j & ~b stays in bf until the ap step further down reads it. Only after that is bf
        // reused for the r and b chain.
        this.a.bf = this.a.j & ~this.a.b;
        this.a.bw = this.a.bf ^ this.a.bw;
        this.a.bw = this.a.bw & ~this.a.al;
        this.a.bw = this.a.br ^ this.a.bw;
        this.a.bV = this.a.bw ^ this.a.bV;
        // E is updated by XOR here. The block that follows derives its masks from a, ac and the
        // new E.
        this.a.E = this.a.bV ^ this.a.E;
        this.a.aL = this.a.E | this.a.aL;
        this.a.aL = this.a.bq ^ this.a.aL;
        this.a.bC = this.a.E | this.a.bC;
        this.a.bC = this.a.be ^ this.a.bC;
        this.a.bZ = this.a.E | this.a.bZ;
        this.a.bZ = this.a.aT ^ this.a.bZ;
        this.a.bN = this.a.E ^ this.a.bN;
        // aT = a | E, so the next step gives be = aT & ~E, which equals a & ~E.
        this.a.aT = this.a.a | this.a.E;
        this.a.be = this.a.aT & ~this.a.E;
        this.a.bq = this.a.ac & ~this.a.be;
        this.a.bq = this.a.a ^ this.a.bq;
        // After the next step bV equals aT | ac, since aT ^ (ac & ~aT) keeps aT and adds the bits
        // of ac where aT is 0. For example, aT=0 and ac=1 gives 1.
        this.a.bV = this.a.ac & ~this.a.aT;
        this.a.bV = this.a.aT ^ this.a.bV;
        this.a.bw = this.a.ac & ~this.a.aT;
        // br = a & E, and ac & br is computed separately into aN, cd and bG. In the same way, ac &
        // aD is stored into bp, aJ, aS, ch and aD. The duplicates are needed because each is then
        // XORed or masked differently.
        this.a.br = this.a.a & this.a.E;
        this.a.aN = this.a.ac & this.a.br;
        this.a.aN = this.a.a ^ this.a.aN;
        this.a.cd = this.a.ac & this.a.br;
        this.a.bG = this.a.ac & this.a.br;
        this.a.bG = this.a.E ^ this.a.bG;
        this.a.aD = this.a.a & ~this.a.E;
        this.a.bw = this.a.aD ^ this.a.bw;
        this.a.bp = this.a.ac & this.a.aD;
        this.a.az = this.a.aD ^ this.a.ac;
        this.a.aJ = this.a.ac & this.a.aD;
        this.a.aJ = this.a.E ^ this.a.aJ;
        this.a.aS = this.a.ac & this.a.aD;
        this.a.ch = this.a.ac & this.a.aD;
        this.a.ch = this.a.br ^ this.a.ch;
        this.a.aD = this.a.ac & this.a.aD;
        this.a.bh = this.a.bh & ~this.a.E;
        this.a.bh = this.a.bc ^ this.a.bh;
        this.a.bc = this.a.ac & this.a.E;
        this.a.bc = this.a.br ^ this.a.bc;
        this.a.ci = this.a.E & ~this.a.a;
        this.a.bp = this.a.ci ^ this.a.bp;
        this.a.ci = this.a.ac & this.a.ci;
        this.a.bI = this.a.E | this.a.bI;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bL = this.a.ac & this.a.E;
        this.a.bL = this.a.a ^ this.a.bL;
        this.a.cf = this.a.cf & ~this.a.E;
        this.a.cf = this.a.aO ^ this.a.cf;
        this.a.bg = this.a.bg & ~this.a.E;
        this.a.bg = this.a.ao ^ this.a.bg;
        // ao = a ^ E is first used to form aO = ac & ~ao and to finish ci and aS. Only then is it
        // replaced by a ^ (ac & ~ao), so those three readers must come before the replacement.
        this.a.ao = this.a.a ^ this.a.E;
        this.a.aO = this.a.ac & ~this.a.ao;
        this.a.ci = this.a.ao ^ this.a.ci;
        this.a.aS = this.a.ao ^ this.a.aS;
        this.a.ao = this.a.ac & ~this.a.ao;
        this.a.ao = this.a.a ^ this.a.ao;
        this.a.bU = this.a.bU & ~this.a.E;
        this.a.bU = this.a.aF ^ this.a.bU;
        // bf still holds j & ~b here, so ap absorbs that value before bf is rebuilt a few steps
        // down.
        this.a.ap = this.a.bf ^ this.a.ap;
        this.a.bs = this.a.ap ^ this.a.bs;
        this.a.aR = this.a.bs ^ this.a.aR;
        this.a.aR = this.a.H & ~this.a.aR;
        this.a.aR = this.a.n ^ this.a.aR;
        // O is updated by XOR. Then aR and n both get y & ~O, and bs and ap both get O | y. The
        // pairs are separate copies that later take different XOR partners.
        this.a.O = this.a.aR ^ this.a.O;
        this.a.aR = this.a.y & ~this.a.O;
        this.a.n = this.a.y & ~this.a.O;
        this.a.bs = this.a.O | this.a.y;
        this.a.ap = this.a.O | this.a.y;
        // With the next step bf becomes r & ~b, because b ^ (r | b) clears the bits of b. For
        // example, r=1 and b=0 gives 1, and b=1 always gives 0.
        this.a.bf = this.a.r | this.a.b;
        this.a.bf = this.a.b ^ this.a.bf;
        this.a.bf = this.a.bf & this.a.z;
        this.a.bf = this.a.ca ^ this.a.bf;
        this.a.aM = this.a.bf ^ this.a.aM;
        this.a.aM = this.a.H & ~this.a.aM;
        this.a.aM = this.a.bS ^ this.a.aM;
        this.a.m = this.a.aM ^ this.a.m;
        // ba is masked with ~c using c's entry value. c is only updated by XOR much later in the
        // method, and moving that update earlier would change ba and everything derived from it.
        this.a.ba = this.a.ba & ~this.a.c;
        this.a.ba = this.a.bJ ^ this.a.ba;
        this.a.aC = this.a.ba ^ this.a.aC;
        this.a.aC = this.a.ae | this.a.aC;
        this.a.aC = this.a.bu ^ this.a.aC;
        // L is updated here. Most of the steps that follow use the pattern field = L & field (or L
        // & ~field) and then XOR in a partner field. Several of those fields, such as bo, bd, bn,
        // bx, bj and aP, keep their entry value until their own L step.
        this.a.L = this.a.aC ^ this.a.L;
        this.a.aq = this.a.L & this.a.aq;
        this.a.aq = this.a.s ^ this.a.aq;
        this.a.aq = this.a.aq | this.a.aj;
        // s is computed from L & ax using the entry ax. The later step that rewrites ax also
        // starts from L & ax, so this one must stay ahead of it for both to read the same input.
        this.a.s = this.a.L & this.a.ax;
        this.a.s = this.a.an ^ this.a.s;
        this.a.s = this.a.bA | this.a.s;
        this.a.bK = this.a.L & this.a.bK;
        this.a.bK = this.a.aQ ^ this.a.bK;
        this.a.aA = this.a.L & ~this.a.aA;
        this.a.aA = this.a.by ^ this.a.aA;
        this.a.aw = this.a.L & this.a.aw;
        this.a.aw = this.a.ay ^ this.a.aw;
        this.a.aw = this.a.aw | this.a.aj;
        // ay reads L & ~bo with bo's entry value. bo itself is replaced by L & ~bo further down,
        // so both steps start from the same bo.
        this.a.ay = this.a.L & ~this.a.bo;
        this.a.ay = this.a.aB ^ this.a.ay;
        this.a.s = this.a.ay ^ this.a.s;
        this.a.ax = this.a.L & this.a.ax;
        this.a.ax = this.a.bO ^ this.a.ax;
        this.a.ax = this.a.bA | this.a.ax;
        this.a.bv = this.a.L & this.a.bv;
        this.a.bv = this.a.at ^ this.a.bv;
        this.a.bv = this.a.bv & ~this.a.aj;
        this.a.aG = this.a.L & ~this.a.aG;
        this.a.aG = this.a.ar ^ this.a.aG;
        this.a.aq = this.a.aG ^ this.a.aq;
        // q is updated by XOR. The block below builds masks from the new q together with G, i and
        // y, and some of them are finally masked by ~a.
        this.a.q = this.a.aq ^ this.a.q;
        this.a.aq = this.a.G & this.a.q;
        this.a.cb = this.a.aq ^ this.a.cb;
        this.a.cb = this.a.y | this.a.cb;
        this.a.aG = this.a.G & ~this.a.aq;
        this.a.aG = this.a.i & ~this.a.aG;
        this.a.aG = this.a.aq ^ this.a.aG;
        this.a.ar = this.a.i & this.a.aq;
        this.a.at = this.a.i & this.a.q;
        this.a.bO = this.a.at & ~this.a.y;
        this.a.bO = this.a.ce ^ this.a.bO;
        this.a.at = this.a.y | this.a.at;
        // ay becomes (G & ~q) ^ i. It is folded into bF here and read again later in the bP chain.
        this.a.ay = this.a.G & ~this.a.q;
        this.a.ay = this.a.ay ^ this.a.i;
        this.a.bF = this.a.ay ^ this.a.bF;
        this.a.bF = this.a.bF & ~this.a.a;
        this.a.aB = this.a.q & ~this.a.G;
        this.a.by = this.a.i & this.a.aB;
        this.a.by = this.a.aq ^ this.a.by;
        this.a.by = this.a.y | this.a.by;
        this.a.by = this.a.aG ^ this.a.by;
        this.a.bY = this.a.aB ^ this.a.bY;
        this.a.aG = this.a.bY & ~this.a.y;
        this.a.aG = this.a.as ^ this.a.aG;
        this.a.aG = this.a.aG & ~this.a.a;
        this.a.aG = this.a.bO ^ this.a.aG;
        this.a.bY = this.a.y & ~this.a.bY;
        this.a.bY = this.a.as ^ this.a.bY;
        this.a.bY = this.a.a | this.a.bY;
        this.a.bO = this.a.aB & ~this.a.a;
        this.a.aB = this.a.aB | this.a.y;
        // aq = q | G is used twice: XORed with i into aQ, and then masked so that aQ becomes aq &
        // ~G, which equals q & ~G.
        this.a.aq = this.a.q | this.a.G;
        this.a.aQ = this.a.aq ^ this.a.i;
        this.a.cb = this.a.aQ ^ this.a.cb;
        this.a.aQ = this.a.aq & ~this.a.G;
        this.a.bP = this.a.aQ ^ this.a.bP;
        this.a.an = this.a.bP | this.a.y;
        this.a.an = this.a.am ^ this.a.an;
        this.a.an = this.a.an & ~this.a.a;
        this.a.bP = this.a.bP | this.a.y;
        this.a.bP = this.a.ay ^ this.a.bP;
        this.a.bY = this.a.bP ^ this.a.bY;
        this.a.bP = this.a.i & ~this.a.aq;
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.y & ~this.a.bP;
        this.a.bP = this.a.ce ^ this.a.bP;
        this.a.bO = this.a.bP ^ this.a.bO;
        // bP now holds q ^ G. ce, at, bR and ar all combine it with their own values before bP is
        // rewritten.
        this.a.bP = this.a.q ^ this.a.G;
        this.a.ce = this.a.i & this.a.bP;
        this.a.ce = this.a.aQ ^ this.a.ce;
        this.a.aB = this.a.ce ^ this.a.aB;
        this.a.aB = this.a.aB & ~this.a.a;
        this.a.aB = this.a.by ^ this.a.aB;
        this.a.at = this.a.bP ^ this.a.at;
        this.a.bF = this.a.at ^ this.a.bF;
        this.a.bR = this.a.bP ^ this.a.bR;
        this.a.bR = this.a.a | this.a.bR;
        this.a.bR = this.a.cb ^ this.a.bR;
        this.a.ar = this.a.bP ^ this.a.ar;
        this.a.ar = this.a.y & this.a.ar;
        this.a.ar = this.a.as ^ this.a.ar;
        this.a.an = this.a.ar ^ this.a.an;
        this.a.bl = this.a.L & this.a.bl;
        this.a.bl = this.a.bB ^ this.a.bl;
        this.a.ax = this.a.bl ^ this.a.ax;
        this.a.bo = this.a.L & ~this.a.bo;
        this.a.bo = this.a.bD ^ this.a.bo;
        this.a.bo = this.a.bo | this.a.bA;
        this.a.bd = this.a.L & ~this.a.bd;
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bd = this.a.bd & ~this.a.aj;
        this.a.bd = this.a.aA ^ this.a.bd;
        // w is updated by XOR. bh, aL, bC and cf are each masked with w and then XORed into D, H,
        // Z and ad respectively.
        this.a.w = this.a.bd ^ this.a.w;
        this.a.bh = this.a.w & ~this.a.bh;
        this.a.bh = this.a.bg ^ this.a.bh;
        this.a.D = this.a.bh ^ this.a.D;
        this.a.aL = this.a.aL & this.a.w;
        this.a.aL = this.a.bU ^ this.a.aL;
        // H is updated here. The earlier masks with H in the O and m chains used H's entry value,
        // so they must stay before this step.
        this.a.H = this.a.aL ^ this.a.H;
        this.a.bC = this.a.w & ~this.a.bC;
        this.a.bC = this.a.bI ^ this.a.bC;
        this.a.Z = this.a.bC ^ this.a.Z;
        this.a.cf = this.a.w & ~this.a.cf;
        this.a.cf = this.a.bZ ^ this.a.cf;
        this.a.ad = this.a.cf ^ this.a.ad;
        this.a.bn = this.a.L & ~this.a.bn;
        this.a.bn = this.a.bM ^ this.a.bn;
        this.a.bo = this.a.bn ^ this.a.bo;
        this.a.bn = this.a.ah & this.a.bo;
        this.a.bn = this.a.ax ^ this.a.bn;
        // ak is updated by XOR. Most of the masks that follow combine ak with the products of a,
        // ac and E built earlier, and are then gated by M and U.
        this.a.ak = this.a.bn ^ this.a.ak;
        this.a.bn = this.a.ch & ~this.a.ak;
        this.a.bn = this.a.ao ^ this.a.bn;
        this.a.bn = this.a.M & ~this.a.bn;
        this.a.ao = this.a.bq & ~this.a.ak;
        this.a.ao = this.a.bG ^ this.a.ao;
        this.a.aT = this.a.aT & ~this.a.ak;
        this.a.aT = this.a.aN ^ this.a.aT;
        this.a.aT = this.a.M & ~this.a.aT;
        this.a.aJ = this.a.aJ & ~this.a.ak;
        this.a.aJ = this.a.bq ^ this.a.aJ;
        this.a.aN = this.a.ak & ~this.a.bp;
        this.a.aN = this.a.br ^ this.a.aN;
        this.a.bV = this.a.bV & ~this.a.ak;
        this.a.bV = this.a.E ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        this.a.aT = this.a.U | this.a.aT;
        this.a.bV = this.a.bq & ~this.a.ak;
        this.a.bV = this.a.ch ^ this.a.bV;
        this.a.bV = this.a.M & this.a.bV;
        this.a.bL = this.a.ak | this.a.bL;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bV = this.a.bL ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        // l is updated by XOR with aT, which combines bV, bL and the U-gated mask.
        this.a.l = this.a.aT ^ this.a.l;
        this.a.an = this.a.an & ~this.a.ak;
        this.a.an = this.a.bY ^ this.a.an;
        // F is updated, and the next steps cover the Boolean combinations of F and ad: aT = F &
        // ~ad, bV = ad & F, bL = ad & ~F, az = F & ~ad, bG = F ^ ad, bM = ad & ~F. For example,
        // F=1 and ad=0 gives aT=1, az=1, bV=0, bL=0.
        this.a.F = this.a.an ^ this.a.F;
        this.a.an = this.a.F | this.a.ad;
        this.a.aT = this.a.an & ~this.a.ad;
        this.a.bV = this.a.ad & this.a.F;
        this.a.bL = this.a.ad & ~this.a.bV;
        this.a.az = this.a.F & ~this.a.ad;
        this.a.bG = this.a.F ^ this.a.ad;
        this.a.bM = this.a.ad & ~this.a.F;
        this.a.aS = this.a.aS & ~this.a.ak;
        this.a.aS = this.a.be ^ this.a.aS;
        this.a.be = this.a.ak | this.a.ci;
        this.a.be = this.a.bw ^ this.a.be;
        this.a.be = this.a.M & ~this.a.be;
        this.a.be = this.a.aJ ^ this.a.be;
        this.a.aG = this.a.ak | this.a.aG;
        this.a.aG = this.a.bF ^ this.a.aG;
        // aG ends as (ak | aG) ^ bF ^ bA. It is not combined any further in the steps that follow.
        this.a.aG = this.a.aG ^ this.a.bA;
        this.a.bF = this.a.ak & ~this.a.a;
        this.a.bF = this.a.ch ^ this.a.bF;
        this.a.bF = this.a.M & this.a.bF;
        this.a.bF = this.a.aN ^ this.a.bF;
        this.a.bF = this.a.U | this.a.bF;
        this.a.bF = this.a.be ^ this.a.bF;
        this.a.j = this.a.bF ^ this.a.j;
        this.a.cd = this.a.cd & ~this.a.ak;
        this.a.cd = this.a.aD ^ this.a.cd;
        this.a.cd = this.a.M & ~this.a.cd;
        this.a.cd = this.a.ao ^ this.a.cd;
        this.a.bc = this.a.ak | this.a.bc;
        this.a.bc = this.a.bp ^ this.a.bc;
        this.a.bn = this.a.bc ^ this.a.bn;
        this.a.aB = this.a.ak & ~this.a.aB;
        this.a.aB = this.a.bY ^ this.a.aB;
        this.a.B = this.a.aB ^ this.a.B;
        this.a.aB = this.a.a & ~this.a.ak;
        this.a.aB = this.a.bN ^ this.a.aB;
        this.a.aB = this.a.M & ~this.a.aB;
        this.a.bO = this.a.bO & ~this.a.ak;
        this.a.bO = this.a.bR ^ this.a.bO;
        // P is updated. Then bO, bR, bY, bp and ao each get H & P, bN gets H & ~P, and bc ends as
        // P ^ (H & ~P), which is P | H.
        this.a.P = this.a.bO ^ this.a.P;
        this.a.bO = this.a.H & this.a.P;
        this.a.bR = this.a.H & this.a.P;
        this.a.bN = this.a.H & ~this.a.P;
        this.a.bY = this.a.H & this.a.P;
        this.a.bc = this.a.H & ~this.a.P;
        this.a.bc = this.a.P ^ this.a.bc;
        this.a.bp = this.a.H & this.a.P;
        this.a.ao = this.a.H & this.a.P;
        this.a.bq = this.a.ak | this.a.bq;
        this.a.bq = this.a.aO ^ this.a.bq;
        this.a.aB = this.a.bq ^ this.a.aB;
        this.a.aB = this.a.aB & ~this.a.U;
        this.a.aB = this.a.cd ^ this.a.aB;
        // aj is updated by XOR, and aB is immediately reused to hold aj ^ F.
        this.a.aj = this.a.aB ^ this.a.aj;
        this.a.aB = this.a.aj ^ this.a.F;
        this.a.br = this.a.ak | this.a.br;
        this.a.br = this.a.ci ^ this.a.br;
        this.a.br = this.a.M & ~this.a.br;
        this.a.br = this.a.aS ^ this.a.br;
        this.a.br = this.a.U | this.a.br;
        this.a.br = this.a.bn ^ this.a.br;
        this.a.br = this.a.br ^ this.a.ah;
        this.a.bo = this.a.bo | this.a.ah;
        this.a.bo = this.a.ax ^ this.a.bo;
        // aa is updated. After the next three steps bo holds aa ^ (K & ~(C | aa)): for example,
        // aa=0, C=0 and K=1 gives 1.
        this.a.aa = this.a.bo ^ this.a.aa;
        this.a.bo = this.a.C | this.a.aa;
        this.a.bo = this.a.K & ~this.a.bo;
        this.a.bo = this.a.aa ^ this.a.bo;
        // ax = aa & ~C, so bn = aa & ~ax reduces to aa & C. S | bn goes into aS.
        this.a.ax = this.a.aa & ~this.a.C;
        this.a.bn = this.a.aa & ~this.a.ax;
        this.a.aS = this.a.S | this.a.bn;
        this.a.ci = this.a.K & this.a.ax;
        this.a.ci = this.a.ax ^ this.a.ci;
        this.a.bW = this.a.ax ^ this.a.bW;
        this.a.bW = this.a.bW & ~this.a.S;
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bW = this.a.g & this.a.bW;
        this.a.cd = this.a.K & this.a.ax;
        this.a.bz = this.a.ax ^ this.a.bz;
        this.a.bW = this.a.bz ^ this.a.bW;
        this.a.bW = this.a.bW & ~this.a.ai;
        this.a.bz = this.a.K & ~this.a.aa;
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.aY & ~this.a.S;
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.g & this.a.aY;
        this.a.aY = this.a.bo ^ this.a.aY;
        this.a.aY = this.a.ai | this.a.aY;
        this.a.bo = this.a.aa & ~this.a.S;
        this.a.bo = this.a.ci ^ this.a.bo;
        this.a.bo = this.a.g & this.a.bo;
        this.a.bo = this.a.bi ^ this.a.bo;
        this.a.bo = this.a.ai | this.a.bo;
        this.a.bi = this.a.C & ~this.a.aa;
        this.a.bq = this.a.K & ~this.a.bi;
        this.a.bq = this.a.aa ^ this.a.bq;
        this.a.bq = this.a.S | this.a.bq;
        this.a.bq = this.a.cd ^ this.a.bq;
        this.a.bq = this.a.g & this.a.bq;
        this.a.cd = this.a.K & ~this.a.bi;
        this.a.cd = this.a.cd & ~this.a.S;
        this.a.aO = this.a.bi & ~this.a.S;
        this.a.bi = this.a.K & this.a.bi;
        this.a.bi = this.a.C ^ this.a.bi;
        this.a.bi = this.a.bi & this.a.S;
        this.a.bi = this.a.g & ~this.a.bi;
        this.a.aD = this.a.C & this.a.aa;
        this.a.bF = this.a.K & this.a.aD;
        this.a.bF = this.a.aa ^ this.a.bF;
        this.a.bF = this.a.bF & ~this.a.S;
        this.a.bF = this.a.ci ^ this.a.bF;
        this.a.bF = this.a.g & ~this.a.bF;
        this.a.aD = this.a.aD ^ this.a.K;
        this.a.aD = this.a.aD & this.a.S;
        this.a.aD = this.a.bt ^ this.a.aD;
        this.a.aD = this.a.g & this.a.aD;
        this.a.bt = this.a.C ^ this.a.aa;
        this.a.ci = this.a.K & ~this.a.bt;
        this.a.ci = this.a.bn ^ this.a.ci;
        this.a.aS = this.a.ci ^ this.a.aS;
        this.a.aD = this.a.aS ^ this.a.aD;
        this.a.aS = this.a.bt ^ this.a.K;
        this.a.ci = this.a.aS ^ this.a.S;
        this.a.bi = this.a.ci ^ this.a.bi;
        this.a.aY = this.a.bi ^ this.a.aY;
        // d is updated. bc, which held P | H, is masked to (P | H) & ~d, and aY is reused for d &
        // H.
        this.a.d = this.a.aY ^ this.a.d;
        this.a.bc = this.a.bc & ~this.a.d;
        this.a.aY = this.a.d & this.a.H;
        this.a.bz = this.a.bt ^ this.a.bz;
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.bF = this.a.cd ^ this.a.bF;
        this.a.bo = this.a.bF ^ this.a.bo;
        // f is updated. Then bo = f ^ Z, bF = f | Z, cd and bz = f & ~Z, bi = Z & f, and ci = Z &
        // ~bi, which is Z & ~f. For example, f=1 and Z=0 gives cd=1, bz=1, bi=0, ci=0.
        this.a.f = this.a.bo ^ this.a.f;
        this.a.bo = this.a.f ^ this.a.Z;
        this.a.bF = this.a.f | this.a.Z;
        this.a.cd = this.a.bF & ~this.a.Z;
        this.a.bz = this.a.f & ~this.a.Z;
        this.a.bi = this.a.Z & this.a.f;
        this.a.ci = this.a.Z & ~this.a.bi;
        this.a.bn = this.a.K & this.a.bt;
        this.a.bn = this.a.ax ^ this.a.bn;
        this.a.aO = this.a.bn ^ this.a.aO;
        this.a.bn = this.a.g & this.a.aO;
        this.a.bn = this.a.aO ^ this.a.bn;
        this.a.bn = this.a.ai | this.a.bn;
        this.a.bn = this.a.aD ^ this.a.bn;
        // x is updated by XOR. aB, which held aj ^ F, is then masked to clear the bits where x is
        // set.
        this.a.x = this.a.bn ^ this.a.x;
        this.a.aB = this.a.aB & ~this.a.x;
        this.a.bn = this.a.K & ~this.a.bt;
        this.a.bn = this.a.bt ^ this.a.bn;
        this.a.bn = this.a.S | this.a.bn;
        this.a.bn = this.a.aS ^ this.a.bn;
        this.a.bq = this.a.bn ^ this.a.bq;
        this.a.bW = this.a.bq ^ this.a.bW;
        // r is updated by XOR with bW, the sum of the g-gated and ai-gated chains above.
        this.a.r = this.a.bW ^ this.a.r;
        this.a.bx = this.a.L & ~this.a.bx;
        this.a.bx = this.a.aE ^ this.a.bx;
        this.a.bv = this.a.bx ^ this.a.bv;
        // e is updated. Then bX = A & e and bv = e & ~bX, which is e & ~A. Many masks with Q and
        // ag follow.
        this.a.e = this.a.bv ^ this.a.e;
        this.a.bT = this.a.e | this.a.bT;
        this.a.bT = this.a.bX ^ this.a.bT;
        this.a.bT = this.a.m & ~this.a.bT;
        this.a.bX = this.a.A & this.a.e;
        this.a.bv = this.a.e & ~this.a.bX;
        this.a.bx = this.a.Q | this.a.bv;
        this.a.bx = this.a.bX ^ this.a.bx;
        this.a.aE = this.a.ag | this.a.bx;
        this.a.bW = this.a.ag | this.a.bv;
        this.a.av = this.a.bv ^ this.a.av;
        this.a.bv = this.a.bv ^ this.a.Q;
        this.a.bq = this.a.Q | this.a.bX;
        this.a.bq = this.a.e ^ this.a.bq;
        this.a.aV = this.a.bX ^ this.a.aV;
        this.a.aV = this.a.ag | this.a.aV;
        this.a.aV = this.a.bq ^ this.a.aV;
        this.a.bq = this.a.Q | this.a.bX;
        this.a.bq = this.a.bX ^ this.a.bq;
        this.a.bq = this.a.ag | this.a.bq;
        this.a.bn = this.a.Q | this.a.bX;
        this.a.aS = this.a.aX & this.a.e;
        this.a.aS = this.a.cc ^ this.a.aS;
        this.a.aS = this.a.m & ~this.a.aS;
        this.a.bt = this.a.e & ~this.a.Q;
        this.a.aD = this.a.ag | this.a.bt;
        this.a.aD = this.a.bv ^ this.a.aD;
        this.a.aX = this.a.aX & ~this.a.e;
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.bT = this.a.aX ^ this.a.bT;
        this.a.cc = this.a.e | this.a.cc;
        this.a.cc = this.a.bm ^ this.a.cc;
        this.a.bm = this.a.A & ~this.a.e;
        this.a.aZ = this.a.e | this.a.aZ;
        this.a.aZ = this.a.bQ ^ this.a.aZ;
        this.a.aS = this.a.aZ ^ this.a.aS;
        this.a.bE = this.a.bE & this.a.e;
        this.a.bE = this.a.bH ^ this.a.bE;
        this.a.bH = this.a.A ^ this.a.e;
        this.a.bn = this.a.bH ^ this.a.bn;
        this.a.bn = this.a.bn & ~this.a.ag;
        this.a.aZ = this.a.bH & ~this.a.Q;
        this.a.aX = this.a.Q | this.a.bH;
        this.a.aX = this.a.bm ^ this.a.aX;
        this.a.au = this.a.aX ^ this.a.au;
        this.a.aX = this.a.bH & ~this.a.Q;
        this.a.aX = this.a.A ^ this.a.aX;
        this.a.aU = this.a.aU & ~this.a.e;
        this.a.aU = this.a.bQ ^ this.a.aU;
        this.a.aU = this.a.m & this.a.aU;
        this.a.aU = this.a.cc ^ this.a.aU;
        this.a.cc = this.a.ag & ~this.a.aU;
        this.a.cc = this.a.bT ^ this.a.cc;
        // al is updated by XOR. The earlier masks with al in this method all used its entry value.
        this.a.al = this.a.cc ^ this.a.al;
        this.a.aU = this.a.aU & ~this.a.ag;
        this.a.aU = this.a.bT ^ this.a.aU;
        this.a.ab = this.a.aU ^ this.a.ab;
        // aU, bT and cc all take ab | D. cc is then reduced to D ^ (ab | D), which is ab & ~D,
        // while bQ takes D ^ ab.
        this.a.aU = this.a.ab | this.a.D;
        this.a.bT = this.a.ab | this.a.D;
        this.a.cc = this.a.ab | this.a.D;
        this.a.cc = this.a.D ^ this.a.cc;
        this.a.bQ = this.a.D ^ this.a.ab;
        this.a.aW = this.a.aW & ~this.a.e;
        this.a.aW = this.a.cg ^ this.a.aW;
        this.a.aW = this.a.m & this.a.aW;
        this.a.aW = this.a.bE ^ this.a.aW;
        this.a.bE = this.a.ag | this.a.aW;
        this.a.bE = this.a.aS ^ this.a.bE;
        // J is updated. The next steps derive the combinations of J and d: cg = d & J, bm = J & d,
        // bv = J & ~d, aO = d | J, aN = J ^ d and ch = J | d. aJ and bw both get l & ~ch, and cf
        // gets ch & l.
        this.a.J = this.a.bE ^ this.a.J;
        this.a.bE = this.a.d & ~this.a.J;
        this.a.cg = this.a.d & ~this.a.bE;
        this.a.bm = this.a.J & this.a.d;
        this.a.bv = this.a.J & ~this.a.d;
        this.a.aO = this.a.d | this.a.bv;
        this.a.ax = this.a.bv & this.a.l;
        this.a.be = this.a.bv & this.a.l;
        this.a.aN = this.a.J ^ this.a.d;
        this.a.ch = this.a.J | this.a.d;
        this.a.aJ = this.a.l & ~this.a.ch;
        this.a.bw = this.a.l & ~this.a.ch;
        this.a.cf = this.a.ch & this.a.l;
        this.a.aW = this.a.aW & this.a.ag;
        this.a.aW = this.a.aS ^ this.a.aW;
        // X is updated by XOR with aW, after aW has been gated by ag.
        this.a.X = this.a.aW ^ this.a.X;
        this.a.aW = this.a.e & ~this.a.Q;
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.bq = this.a.aW ^ this.a.bq;
        this.a.aW = this.a.e & ~this.a.A;
        this.a.aS = this.a.aW & ~this.a.Q;
        this.a.aS = this.a.bX ^ this.a.aS;
        this.a.bZ = this.a.aW & ~this.a.Q;
        this.a.bZ = this.a.aW ^ this.a.bZ;
        this.a.bn = this.a.bZ ^ this.a.bn;
        this.a.aW = this.a.aW & ~this.a.Q;
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.aE = this.a.aW ^ this.a.aE;
        this.a.aW = this.a.e & ~this.a.Q;
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.aW = this.a.aW & ~this.a.ag;
        // bX = e | A. Then bH = bX ^ (bX & ~Q) reduces to bX & Q, and bt = bX ^ (Q | bX) reduces
        // to Q & ~bX.
        this.a.bX = this.a.e | this.a.A;
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.bH = this.a.bX & ~this.a.Q;
        this.a.bH = this.a.bX ^ this.a.bH;
        this.a.bH = this.a.ag & this.a.bH;
        this.a.bH = this.a.bt ^ this.a.bH;
        this.a.bt = this.a.Q | this.a.bX;
        this.a.bt = this.a.bX ^ this.a.bt;
        this.a.bZ = this.a.ag | this.a.bt;
        this.a.bZ = this.a.bx ^ this.a.bZ;
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bx = this.a.bt & this.a.ag;
        this.a.bC = this.a.bX & ~this.a.e;
        this.a.aH = this.a.bC ^ this.a.aH;
        this.a.bx = this.a.bC ^ this.a.bx;
        this.a.bC = this.a.ag | this.a.bC;
        this.a.bC = this.a.bt ^ this.a.bC;
        this.a.aZ = this.a.bX ^ this.a.aZ;
        this.a.aZ = this.a.ag | this.a.aZ;
        this.a.aZ = this.a.av ^ this.a.aZ;
        this.a.aP = this.a.L & ~this.a.aP;
        this.a.aP = this.a.aK ^ this.a.aP;
        this.a.aw = this.a.aP ^ this.a.aw;
        // c is updated here, after ba used its entry value much earlier. Next, aw = c ^ (A & ~c),
        // which is c | A.
        this.a.c = this.a.aw ^ this.a.c;
        this.a.aw = this.a.A & ~this.a.c;
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aP = this.a.c & ~this.a.O;
        this.a.aK = this.a.c ^ this.a.O;
        this.a.av = this.a.c & ~this.a.y;
        this.a.bX = this.a.av & ~this.a.O;
        this.a.bs = this.a.av ^ this.a.bs;
        this.a.bs = this.a.G & ~this.a.bs;
        this.a.av = this.a.c & ~this.a.k;
        this.a.bt = this.a.O | this.a.c;
        this.a.bI = this.a.y & this.a.c;
        this.a.aL = this.a.bI & ~this.a.O;
        this.a.bX = this.a.bI ^ this.a.bX;
        this.a.bX = this.a.G | this.a.bX;
        this.a.bt = this.a.bI ^ this.a.bt;
        this.a.bt = this.a.bt ^ this.a.G;
        this.a.bU = this.a.c & ~this.a.bI;
        this.a.bh = this.a.O | this.a.bU;
        this.a.bg = this.a.bh & ~this.a.G;
        this.a.bh = this.a.bh | this.a.G;
        this.a.aP = this.a.bU ^ this.a.aP;
        this.a.bd = this.a.bI & ~this.a.G;
        this.a.aA = this.a.c & ~this.a.G;
        this.a.bk = this.a.y & ~this.a.c;
        this.a.bl = this.a.bk & ~this.a.O;
        this.a.bB = this.a.bk & ~this.a.O;
        this.a.bB = this.a.c ^ this.a.bB;
        this.a.bB = this.a.G & this.a.bB;
        this.a.bB = this.a.bU ^ this.a.bB;
        this.a.aR = this.a.bk ^ this.a.aR;
        this.a.aR = this.a.aR & ~this.a.G;
        this.a.bk = this.a.y | this.a.c;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.aA = this.a.bl ^ this.a.aA;
        this.a.bl = this.a.O | this.a.bk;
        this.a.bl = this.a.bI ^ this.a.bl;
        this.a.bl = this.a.bl | this.a.G;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.bk = this.a.O | this.a.bk;
        this.a.bs = this.a.bk ^ this.a.bs;
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bk = this.a.bk | this.a.G;
        this.a.bI = this.a.c & ~this.a.O;
        this.a.ar = this.a.bI & ~this.a.G;
        this.a.ar = this.a.aK ^ this.a.ar;
        this.a.aK = this.a.y ^ this.a.c;
        this.a.as = this.a.O | this.a.aK;
        this.a.as = this.a.as | this.a.G;
        this.a.bP = this.a.O | this.a.aK;
        this.a.bP = this.a.c ^ this.a.bP;
        this.a.as = this.a.bP ^ this.a.as;
        this.a.n = this.a.aK ^ this.a.n;
        this.a.bk = this.a.n ^ this.a.bk;
        this.a.n = this.a.aK & ~this.a.O;
        this.a.n = this.a.G & this.a.n;
        this.a.n = this.a.bI ^ this.a.n;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.aR = this.a.ap ^ this.a.aR;
        this.a.aL = this.a.aK ^ this.a.aL;
        this.a.bX = this.a.aL ^ this.a.bX;
        this.a.aK = this.a.aK ^ this.a.O;
        this.a.bg = this.a.aK ^ this.a.bg;
        this.a.bj = this.a.bj & ~this.a.L;
        this.a.bj = this.a.bD ^ this.a.bj;
        this.a.bA = this.a.bj & ~this.a.bA;
        this.a.bA = this.a.bK ^ this.a.bA;
        this.a.bK = this.a.ah & this.a.bA;
        this.a.bK = this.a.s ^ this.a.bK;
        this.a.I = this.a.bK ^ this.a.I;
        this.a.aZ = this.a.I | this.a.aZ;
        this.a.aZ = this.a.aH ^ this.a.aZ;
        this.a.bC = this.a.bC & ~this.a.I;
        this.a.bC = this.a.bx ^ this.a.bC;
        this.a.bC = this.a.Y & ~this.a.bC;
        this.a.bx = this.a.A & this.a.I;
        this.a.aH = this.a.bx & ~this.a.k;
        this.a.bK = this.a.I | this.a.c;
        this.a.bj = this.a.bK | this.a.k;
        // bK = I | c, so bK & ~c gives I & ~c. aK, aL and bD then each get A & ~bD as separate
        // copies.
        this.a.bD = this.a.bK & ~this.a.c;
        this.a.aK = this.a.A & ~this.a.bD;
        this.a.aL = this.a.A & ~this.a.bD;
        this.a.bD = this.a.A & ~this.a.bD;
        this.a.bD = this.a.c ^ this.a.bD;
        this.a.bD = this.a.bD & ~this.a.k;
        this.a.ap = this.a.A & ~this.a.bK;
        this.a.ap = this.a.k | this.a.ap;
        this.a.bI = this.a.c & this.a.I;
        this.a.aL = this.a.bI ^ this.a.aL;
        this.a.bP = this.a.aL & ~this.a.k;
        this.a.cb = this.a.c & ~this.a.bI;
        this.a.at = this.a.A & this.a.bI;
        this.a.at = this.a.bI ^ this.a.at;
        this.a.bj = this.a.at ^ this.a.bj;
        this.a.bW = this.a.bW & ~this.a.I;
        this.a.bW = this.a.aD ^ this.a.bW;
        this.a.bW = this.a.Y & ~this.a.bW;
        this.a.bW = this.a.aZ ^ this.a.bW;
        // V is updated, and bW immediately reuses it as V & an.
        this.a.V = this.a.bW ^ this.a.V;
        this.a.bW = this.a.V & this.a.an;
        this.a.aX = this.a.aX & ~this.a.I;
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.aX = this.a.Y & ~this.a.aX;
        this.a.bH = this.a.I & ~this.a.c;
        this.a.aZ = this.a.A & this.a.bH;
        this.a.aZ = this.a.bI ^ this.a.aZ;
        this.a.aH = this.a.aZ ^ this.a.aH;
        this.a.aH = this.a.aI & this.a.aH;
        this.a.aH = this.a.bj ^ this.a.aH;
        this.a.aH = this.a.aH & ~this.a.bb;
        this.a.aZ = this.a.aI & this.a.aZ;
        this.a.bj = this.a.A & this.a.bH;
        this.a.bj = this.a.bK ^ this.a.bj;
        this.a.bj = this.a.bj | this.a.k;
        this.a.bj = this.a.aw ^ this.a.bj;
        this.a.bj = this.a.aI & ~this.a.bj;
        this.a.aS = this.a.I | this.a.aS;
        this.a.aS = this.a.bq ^ this.a.aS;
        this.a.aX = this.a.aS ^ this.a.aX;
        this.a.v = this.a.aX ^ this.a.v;
        // aX = f ^ v. aS and aX then both get D & ~(f ^ v), and bq becomes f ^ (v & ~f), which is
        // f | v.
        this.a.aX = this.a.f ^ this.a.v;
        this.a.aS = this.a.D & ~this.a.aX;
        this.a.aX = this.a.D & ~this.a.aX;
        this.a.bq = this.a.v & ~this.a.f;
        this.a.bq = this.a.f ^ this.a.bq;
        this.a.aw = this.a.A & ~this.a.I;
        this.a.aw = this.a.bI ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.bP = this.a.aI & ~this.a.bP;
        this.a.aw = this.a.A & ~this.a.I;
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aw = this.a.aw & ~this.a.k;
        this.a.aw = this.a.aL ^ this.a.aw;
        this.a.aw = this.a.aI & this.a.aw;
        this.a.aL = this.a.c & ~this.a.I;
        this.a.bI = this.a.A & this.a.aL;
        this.a.bI = this.a.I ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.k;
        this.a.bK = this.a.aL ^ this.a.A;
        this.a.aD = this.a.k & this.a.bK;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aI & this.a.aD;
        this.a.bx = this.a.bK & ~this.a.k;
        this.a.av = this.a.bK ^ this.a.av;
        this.a.aw = this.a.av ^ this.a.aw;
        this.a.aw = this.a.aw & ~this.a.bb;
        this.a.aL = this.a.A & this.a.aL;
        this.a.bI = this.a.aL ^ this.a.bI;
        this.a.bI = this.a.aI & this.a.bI;
        this.a.aL = this.a.I ^ this.a.c;
        this.a.av = this.a.A & ~this.a.aL;
        this.a.av = this.a.bH ^ this.a.av;
        this.a.av = this.a.k & this.a.av;
        this.a.av = this.a.at ^ this.a.av;
        this.a.av = this.a.aI & ~this.a.av;
        this.a.bx = this.a.aL ^ this.a.bx;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aD | this.a.bb;
        this.a.bx = this.a.aL ^ this.a.k;
        this.a.bP = this.a.bx ^ this.a.bP;
        this.a.aw = this.a.bP ^ this.a.aw;
        // N is updated. The block below derives masks from N together with F, V, al, aj and x.
        this.a.N = this.a.aw ^ this.a.N;
        this.a.aw = this.a.N | this.a.F;
        this.a.aw = this.a.aw & ~this.a.V;
        this.a.bP = this.a.F & ~this.a.N;
        this.a.bW = this.a.bP ^ this.a.bW;
        this.a.bW = this.a.al & ~this.a.bW;
        this.a.bP = this.a.N | this.a.F;
        this.a.bP = this.a.an ^ this.a.bP;
        this.a.bx = this.a.bP & this.a.V;
        this.a.bP = this.a.bP & this.a.V;
        this.a.at = this.a.N | this.a.F;
        this.a.at = this.a.bV ^ this.a.at;
        this.a.bH = this.a.V & ~this.a.at;
        this.a.bG = this.a.N | this.a.bG;
        this.a.bG = this.a.F ^ this.a.bG;
        this.a.by = this.a.aj & ~this.a.N;
        this.a.by = this.a.aj ^ this.a.by;
        this.a.ce = this.a.by & ~this.a.F;
        this.a.aQ = this.a.by & ~this.a.x;
        this.a.aq = this.a.an & ~this.a.N;
        this.a.aq = this.a.aT ^ this.a.aq;
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.al & ~this.a.bP;
        this.a.aq = this.a.N | this.a.aj;
        this.a.aq = this.a.aj ^ this.a.aq;
        this.a.ay = this.a.aq & this.a.F;
        this.a.aq = this.a.aq & this.a.F;
        this.a.am = this.a.N | this.a.bL;
        this.a.aC = this.a.V | this.a.am;
        this.a.aC = this.a.at ^ this.a.aC;
        this.a.bW = this.a.aC ^ this.a.bW;
        this.a.bx = this.a.am ^ this.a.bx;
        this.a.bx = this.a.al & ~this.a.bx;
        this.a.bL = this.a.N | this.a.bL;
        this.a.bL = this.a.an ^ this.a.bL;
        this.a.bH = this.a.bL ^ this.a.bH;
        this.a.am = this.a.F & ~this.a.N;
        this.a.am = this.a.bM ^ this.a.am;
        this.a.am = this.a.am & ~this.a.V;
        this.a.am = this.a.bL ^ this.a.am;
        this.a.am = this.a.al & this.a.am;
        this.a.aC = this.a.az & ~this.a.N;
        this.a.aC = this.a.ad ^ this.a.aC;
        this.a.aw = this.a.aC ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.aw = this.a.az & ~this.a.N;
        this.a.at = this.a.N | this.a.aj;
        this.a.at = this.a.F & ~this.a.at;
        this.a.at = this.a.x | this.a.at;
        this.a.bu = this.a.N | this.a.an;
        this.a.ae = this.a.N | this.a.aT;
        this.a.ae = this.a.bV ^ this.a.ae;
        this.a.ae = this.a.V & ~this.a.ae;
        this.a.ae = this.a.bu ^ this.a.ae;
        this.a.am = this.a.ae ^ this.a.am;
        this.a.an = this.a.an ^ this.a.N;
        this.a.an = this.a.an & this.a.V;
        this.a.ae = this.a.N | this.a.aT;
        this.a.ae = this.a.aT ^ this.a.ae;
        this.a.an = this.a.ae ^ this.a.an;
        this.a.an = this.a.al & this.a.an;
        this.a.bu = this.a.ae & ~this.a.V;
        this.a.bu = this.a.bL ^ this.a.bu;
        this.a.bx = this.a.bu ^ this.a.bx;
        this.a.az = this.a.az & ~this.a.N;
        this.a.az = this.a.bV ^ this.a.az;
        this.a.bV = this.a.V & ~this.a.az;
        this.a.bV = this.a.bG ^ this.a.bV;
        this.a.bG = this.a.N | this.a.ad;
        this.a.bG = this.a.V & ~this.a.bG;
        this.a.bG = this.a.aC ^ this.a.bG;
        this.a.an = this.a.bG ^ this.a.an;
        this.a.bG = this.a.N | this.a.aj;
        this.a.aC = this.a.V & ~this.a.N;
        this.a.aC = this.a.aw ^ this.a.aC;
        this.a.aC = this.a.al & ~this.a.aC;
        this.a.aC = this.a.bV ^ this.a.aC;
        this.a.bV = this.a.aj ^ this.a.N;
        this.a.ce = this.a.bV ^ this.a.ce;
        this.a.ce = this.a.x | this.a.ce;
        this.a.aT = this.a.aT ^ this.a.N;
        this.a.aT = this.a.aT & this.a.V;
        this.a.aT = this.a.ae ^ this.a.aT;
        this.a.aT = this.a.al & ~this.a.aT;
        this.a.aT = this.a.bH ^ this.a.aT;
        this.a.bH = this.a.bM ^ this.a.N;
        this.a.bH = this.a.V & ~this.a.bH;
        this.a.bH = this.a.az ^ this.a.bH;
        this.a.bH = this.a.al & this.a.bH;
        this.a.bM = this.a.bM & ~this.a.N;
        this.a.bM = this.a.F ^ this.a.bM;
        this.a.bM = this.a.V & ~this.a.bM;
        this.a.bH = this.a.bM ^ this.a.bH;
        this.a.bM = this.a.aj & ~this.a.N;
        this.a.bM = this.a.F | this.a.bM;
        this.a.bM = this.a.bV ^ this.a.bM;
        this.a.bM = this.a.x | this.a.bM;
        this.a.aK = this.a.aL ^ this.a.aK;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.bj = this.a.ap ^ this.a.bj;
        this.a.ap = this.a.k & this.a.aL;
        this.a.ap = this.a.bK ^ this.a.ap;
        this.a.bI = this.a.ap ^ this.a.bI;
        this.a.aD = this.a.bI ^ this.a.aD;
        // R is updated. The block below forms masks of f, Z, bi and bo against R, gated by br, J
        // and B.
        this.a.R = this.a.aD ^ this.a.R;
        this.a.aD = this.a.bF & ~this.a.R;
        this.a.bI = this.a.bF & ~this.a.R;
        this.a.bI = this.a.cd ^ this.a.bI;
        this.a.ap = this.a.br & this.a.bI;
        this.a.bK = this.a.bi & ~this.a.R;
        this.a.bK = this.a.br & this.a.bK;
        this.a.aK = this.a.bz & ~this.a.R;
        this.a.aK = this.a.ci ^ this.a.aK;
        this.a.aK = this.a.J & ~this.a.aK;
        this.a.az = this.a.R | this.a.f;
        this.a.az = this.a.Z ^ this.a.az;
        this.a.az = this.a.br & this.a.az;
        this.a.ae = this.a.f & ~this.a.R;
        this.a.ae = this.a.Z ^ this.a.ae;
        this.a.aw = this.a.f & ~this.a.R;
        this.a.aw = this.a.bF ^ this.a.aw;
        this.a.aw = this.a.br & this.a.aw;
        this.a.bu = this.a.f & ~this.a.R;
        this.a.bu = this.a.cd ^ this.a.bu;
        this.a.aw = this.a.bu ^ this.a.aw;
        this.a.aw = this.a.J & ~this.a.aw;
        this.a.bu = this.a.R | this.a.bi;
        this.a.bL = this.a.br & ~this.a.bu;
        this.a.ba = this.a.bz ^ this.a.R;
        this.a.bK = this.a.ba ^ this.a.bK;
        this.a.ba = this.a.bF & ~this.a.R;
        this.a.ba = this.a.f ^ this.a.ba;
        this.a.ba = this.a.ba | this.a.br;
        this.a.ba = this.a.ae ^ this.a.ba;
        this.a.bJ = this.a.bo ^ this.a.R;
        this.a.bJ = this.a.br & this.a.bJ;
        this.a.bJ = this.a.aD ^ this.a.bJ;
        this.a.bJ = this.a.J & ~this.a.bJ;
        this.a.bJ = this.a.ba ^ this.a.bJ;
        this.a.ba = this.a.R | this.a.bo;
        this.a.ba = this.a.br & this.a.ba;
        this.a.ba = this.a.bI ^ this.a.ba;
        this.a.aK = this.a.ba ^ this.a.aK;
        this.a.ba = this.a.f & ~this.a.R;
        this.a.ba = this.a.bo ^ this.a.ba;
        this.a.ba = this.a.br & ~this.a.ba;
        this.a.bz = this.a.bz & ~this.a.R;
        this.a.bz = this.a.bF ^ this.a.bz;
        this.a.bF = this.a.R | this.a.f;
        this.a.bF = this.a.bi ^ this.a.bF;
        this.a.bF = this.a.bF | this.a.br;
        this.a.bF = this.a.bu ^ this.a.bF;
        this.a.bF = this.a.J & this.a.bF;
        this.a.bF = this.a.bK ^ this.a.bF;
        this.a.bF = this.a.B & ~this.a.bF;
        this.a.cd = this.a.R | this.a.cd;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.ap = this.a.cd ^ this.a.ap;
        this.a.cd = this.a.ci ^ this.a.R;
        this.a.bK = this.a.br & this.a.cd;
        this.a.bK = this.a.ae ^ this.a.bK;
        this.a.ae = this.a.cd ^ this.a.br;
        this.a.aw = this.a.ae ^ this.a.aw;
        this.a.bF = this.a.aw ^ this.a.bF;
        this.a.bF = this.a.bF ^ this.a.aI;
        this.a.cd = this.a.br & ~this.a.cd;
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.cd = this.a.J & this.a.cd;
        this.a.cd = this.a.ci ^ this.a.cd;
        this.a.cd = this.a.B & ~this.a.cd;
        this.a.ci = this.a.f & ~this.a.R;
        this.a.ci = this.a.f ^ this.a.ci;
        this.a.ba = this.a.ci ^ this.a.ba;
        this.a.ba = this.a.J & ~this.a.ba;
        this.a.ba = this.a.ap ^ this.a.ba;
        this.a.cd = this.a.ba ^ this.a.cd;
        // U is updated. Every earlier read of U in this method used its entry value.
        this.a.U = this.a.cd ^ this.a.U;
        this.a.cd = this.a.R | this.a.Z;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.az = this.a.cd ^ this.a.az;
        this.a.az = this.a.J & ~this.a.az;
        this.a.az = this.a.bK ^ this.a.az;
        this.a.az = this.a.az & this.a.B;
        this.a.az = this.a.bJ ^ this.a.az;
        // g is updated only here. The many reads of g earlier in the method all saw its entry
        // value, so g's new value does not feed back into anything within this call.
        this.a.g = this.a.az ^ this.a.g;
        this.a.az = this.a.R | this.a.f;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bo = this.a.bo & ~this.a.R;
        this.a.bo = this.a.J & this.a.bo;
        this.a.bo = this.a.bL ^ this.a.bo;
        this.a.bo = this.a.B & this.a.bo;
        this.a.bo = this.a.aK ^ this.a.bo;
        // u is updated by XOR with bo, the final R-dependent mask gated by B.
        this.a.u = this.a.bo ^ this.a.u;
        this.a.aL = this.a.A & this.a.aL;
        this.a.aL = this.a.cb ^ this.a.aL;
        this.a.aZ = this.a.aL ^ this.a.aZ;
        this.a.aZ = this.a.bb | this.a.aZ;
        this.a.aZ = this.a.bj ^ this.a.aZ;
        // T is updated. Then aZ = T | D, bj = D ^ (ab | aZ), which is (ab | T) & ~D, aL = ab & ~T
        // and cb = T & ~ab. These values stay in the q after return.
        this.a.T = this.a.aZ ^ this.a.T;
        this.a.aZ = this.a.T | this.a.D;
        this.a.bj = this.a.ab | this.a.aZ;
        this.a.bj = this.a.D ^ this.a.bj;
        this.a.aL = this.a.ab | this.a.T;
        this.a.aL = this.a.T ^ this.a.aL;
        this.a.cb = this.a.T & ~this.a.ab;
    }
}

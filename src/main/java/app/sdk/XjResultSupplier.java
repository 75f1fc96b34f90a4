/*
 * Kotlin Function0 over one xj instance that picks one of nineteen xj static methods by caseId and
 * returns that method's result, recomputed on each call.
 */
package app.sdk;

import com.inmobi.media.xj;

import kotlin.jvm.functions.Function0;

public final class XjResultSupplier implements Function0<Object> {
    public final int caseId;
    public final xj target;

    public XjResultSupplier(xj target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0→a and 1→b, then 2 to 9 map to l through s, 10 to 17 map to c through j, and
        // 18 or any other value maps to k. Changing a case number changes which method runs for
        // every caller that built this with that id.
        switch (this.caseId) {
            case 0:
                return xj.a(this.target);
            case 1:
                return xj.b(this.target);
            case 2:
                return xj.l(this.target);
            case 3:
                return xj.m(this.target);
            case 4:
                return xj.n(this.target);
            case 5:
                return xj.o(this.target);
            case 6:
                return xj.p(this.target);
            case 7:
                return xj.q(this.target);
            case 8:
                return xj.r(this.target);
            case 9:
                return xj.s(this.target);
            case 10:
                return xj.c(this.target);
            case 11:
                return xj.d(this.target);
            case 12:
                return xj.e(this.target);
            case 13:
                return xj.f(this.target);
            case 14:
                return xj.g(this.target);
            case 15:
                return xj.h(this.target);
            case 16:
                return xj.i(this.target);
            case 17:
                return xj.j(this.target);
            default:
                return xj.k(this.target);
        }
    }
}

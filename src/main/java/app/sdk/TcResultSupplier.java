/*
 * Kotlin Function0 over one Tc instance. invoke returns the result of one of five Tc static
 * methods, picked by caseId and recomputed on each call.
 */
package app.sdk;

import com.inmobi.media.Tc;

import kotlin.jvm.functions.Function0;

public final class TcResultSupplier implements Function0<Object> {
    public final int caseId;
    public final Tc tc;

    public TcResultSupplier(Tc tc, int i) {
        this.caseId = i;
        this.tc = tc;
    }

    @Override
    public final Object invoke() {
        // Mapping does not follow letter order: 0→c, 1→e, 2→b, 3→a, and any other value →d.
        switch (this.caseId) {
            case 0:
                return Tc.c(this.tc);
            case 1:
                return Tc.e(this.tc);
            case 2:
                return Tc.b(this.tc);
            case 3:
                return Tc.a(this.tc);
            default:
                return Tc.d(this.tc);
        }
    }
}

/*
 * Kotlin Function0 that defers a call on one Ld instance. invoke returns Ld.a(target) when caseId
 * is 0 and Ld.b(target) for any other value, and recomputes it on every call.
 */
package app.sdk;

import com.inmobi.media.Ld;

import kotlin.jvm.functions.Function0;

public final class LdResultSupplier implements Function0<Object> {
    public final int caseId;
    public final Ld target;

    public LdResultSupplier(Ld target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Ld target = this.target;
        switch (i) {
            case 0:
                return Ld.a(target);
            default:
                return Ld.b(target);
        }
    }
}

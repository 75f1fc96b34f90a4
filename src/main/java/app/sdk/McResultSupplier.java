/*
 * Kotlin Function0 over one Mc_2 instance. The mapping is reversed from letter order: caseId 0
 * returns Mc_2.b(target), and every other value returns Mc_2.a(target).
 */
package app.sdk;

import com.inmobi.media.Mc_2;

import kotlin.jvm.functions.Function0;

public final class McResultSupplier implements Function0<Object> {
    public final int caseId;
    public final Mc_2 target;

    public McResultSupplier(Mc_2 target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Mc_2 target = this.target;
        switch (i) {
            case 0:
                return Mc_2.b(target);
            default:
                return Mc_2.a(target);
        }
    }
}

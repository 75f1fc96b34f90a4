/*
 * Kotlin Function0 that passes one Uc instance to a static a method on one of four different
 * classes and returns that result. caseId 0 uses Gc_2, 1 uses R5_2, 2 uses c3, and any other value
 * uses sj.
 */
package app.sdk;

import com.inmobi.media.Gc_2;
import com.inmobi.media.R5_2;
import com.inmobi.media.Uc;
import com.inmobi.media.c3;
import com.inmobi.media.sj;

import kotlin.jvm.functions.Function0;

public final class UcResultSupplier implements Function0<Object> {
    public final int caseId;
    public final Uc target;

    public UcResultSupplier(Uc target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        Uc target = this.target;
        switch (i) {
            case 0:
                return Gc_2.a(target);
            case 1:
                return R5_2.a(target);
            case 2:
                return c3.a(target);
            default:
                return sj.a(target);
        }
    }
}

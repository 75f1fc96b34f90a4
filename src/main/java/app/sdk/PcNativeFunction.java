/*
 * Kotlin Function1 that casts its argument to InMobiNative and passes it, with the held Pc_2, to
 * one of eight Pc_2 static methods picked by caseId. The chosen method's result is returned
 * unchanged.
 */
package app.sdk;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Pc_2;

import kotlin.jvm.functions.Function1;

public final class PcNativeFunction implements Function1 {
    public final int caseId;
    public final Pc_2 pc;

    public PcNativeFunction(Pc_2 pc, int i) {
        this.caseId = i;
        this.pc = pc;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mapping does not follow letter order: 0→c, 1→h, 2→b, 3→f, 4→e, 5→d, 6→a, and 7 or any
        // other value →g. A non-InMobiNative argument throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return Pc_2.c(this.pc, (InMobiNative) obj);
            case 1:
                return Pc_2.h(this.pc, (InMobiNative) obj);
            case 2:
                return Pc_2.b(this.pc, (InMobiNative) obj);
            case 3:
                return Pc_2.f(this.pc, (InMobiNative) obj);
            case 4:
                return Pc_2.e(this.pc, (InMobiNative) obj);
            case 5:
                return Pc_2.d(this.pc, (InMobiNative) obj);
            case 6:
                return Pc_2.a(this.pc, (InMobiNative) obj);
            default:
                return Pc_2.g(this.pc, (InMobiNative) obj);
        }
    }
}

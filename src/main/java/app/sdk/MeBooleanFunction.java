/*
 * Kotlin Function1 that takes a Boolean and passes the unboxed value with the held Me to Me.a for
 * caseId 0, or to Me.b otherwise.
 */
package app.sdk;

import com.inmobi.media.Me;

import kotlin.jvm.functions.Function1;

public final class MeBooleanFunction implements Function1 {
    public final int caseId;
    public final Me me;

    public MeBooleanFunction(Me me, int i) {
        this.caseId = i;
        this.me = me;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        // A null argument throws NullPointerException here, and a non-Boolean one throws
        // ClassCastException, before either Me method runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return Me.a(this.me, booleanValue);
            default:
                return Me.b(this.me, booleanValue);
        }
    }
}

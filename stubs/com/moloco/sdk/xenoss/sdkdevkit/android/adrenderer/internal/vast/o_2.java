// Stands in for an R8-merged lambda class of the Moloco SDK (com.moloco.sdk.xenoss.sdkdevkit.android
// .adrenderer.internal.vast.o_2; Moloco is not served). Only its constructor by kind is called; kind 28 is
// used as a plain lock object.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}

// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.zg: its PixelCopy screenshot
// taker; InMobi is not served). a() is the copy-finished step: it keeps the result code, marks the copy
// finished and wakes whoever waits on the taker.
package com.inmobi.media;

import android.view.PixelCopy;

import kotlin.jvm.internal.Ref;

public final class zg {
    public int lastResult = -1;

    public boolean succeeded() {
        return lastResult == PixelCopy.SUCCESS;
    }

    public static void a(Ref.BooleanRef finished, zg owner, int result) {
        synchronized (owner) {
            owner.lastResult = result;
            finished.element = true;
            owner.notifyAll();
        }
    }
}

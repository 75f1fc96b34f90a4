package io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedBuffer extends SharedBufferBase {

    // The updater finds its field by the name "b".
    public static final AtomicIntegerFieldUpdater refCountUpdater = AtomicIntegerFieldUpdater.newUpdater(SharedBuffer.class, "b");
    public volatile int b;

}

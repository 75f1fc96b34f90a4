/*
 * Stand-in for the ExoPlayer/media3 ListenerSet that the Xiaomi ad SDK bundles (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util; not served):
 * b(listeners, eventFlag, event) delivers one queued event to every listener in the set.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }
}

/*
 * Stand-in for the ExoPlayer/media3 ListenerSet that an ad SDK bundles (com.google.android.exoplayer2.util; not served):
 * a(listeners, eventFlag, event) delivers one queued event to every listener in the set.
 */
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }
}

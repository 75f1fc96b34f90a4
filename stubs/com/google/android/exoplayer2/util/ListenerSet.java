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

    /** Runs once per listener after a batch of events, with the flags of the events in the batch. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, com.google.android.exoplayer2.util.FlagSet flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }
}

/*
 * Stand-in for the ExoPlayer/media3 ListenerSet that BidMachine bundles (io.bidmachine.media3.common.util; not served):
 * a(listeners, eventFlag, event) delivers one queued event to every listener in the set.
 */
package io.bidmachine.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event<T> {
        void invoke(T listener);
    }

    /** Runs once per listener after a batch of events, with the flags of the events in the batch. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, io.bidmachine.media3.common.FlagSet flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(CopyOnWriteArraySet<?> listeners, int eventFlag, Event<?> event) {
        for (Object listener : listeners) {
            ((Event) event).invoke(listener);
        }
    }
}

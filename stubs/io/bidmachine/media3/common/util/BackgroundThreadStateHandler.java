/* Stands in for the media3 BackgroundThreadStateHandler that BidMachine bundles (the BidMachine SDK is not served): keeps a state; c(handler, update) replaces it with update applied to it. */
package io.bidmachine.media3.common.util;

import com.google.common.base.Function;

public class BackgroundThreadStateHandler {
    public volatile Object state;

    public BackgroundThreadStateHandler(Object initialState) {
        state = initialState;
    }

    @SuppressWarnings("unchecked")
    public static void c(BackgroundThreadStateHandler handler, Function<Object, ?> update) {
        handler.state = update.apply(handler.state);
    }

    /** Reads the state (on the background thread). */
    public Object get() {
        return state;
    }

    /** Replaces the state from the background thread. */
    public void setStateInBackground(Object newState) {
        state = newState;
    }
}

/*
 * A task that calls a listener's onExpired when it runs. It holds the listener only weakly, so a
 * scheduled task does not keep the listener alive, and if the listener has been collected the run
 * does nothing.
 */
package io.bidmachine;

import io.bidmachine.utils.task.CancelableTask;

import java.lang.ref.WeakReference;

public final class ExpirationTask extends CancelableTask {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public ExpirationTask(ExpirationHandler.Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void runTask() {
        ExpirationHandler.Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onExpired();
        }
    }
}

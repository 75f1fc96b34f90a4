/*
 * Stores each reported request status in slot 0 of a caller-supplied array, then opens the
 * condition; the write comes first so a thread released by the condition finds the new status in
 * place.
 */
package app.media.transport;

import android.net.http.UrlRequest;

import io.bidmachine.media3.common.util.ConditionVariable;

public final class StatusOpenListener implements UrlRequest.StatusListener {
    public final int[] statusHolder;
    public final ConditionVariable condition;

    public StatusOpenListener(int[] statusHolder, ConditionVariable condition) {
        this.statusHolder = statusHolder;
        this.condition = condition;
    }

    @Override
    public final void onStatus(int status) {
        this.statusHolder[0] = status;
        this.condition.open();
    }
}

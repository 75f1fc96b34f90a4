/*
 * Runnable that hands a SessionTracker, a SessionManager and a key to one of two SessionTracker
 * static routines. The kind is fixed at construction and picks the routine.
 */
package app.dispatch6;

import com.smartdigimkt.session.SessionManager;
import com.smartdigimkt.tracking.SessionTracker;

public final class DispatchTask implements Runnable
{
    public final int kind;
    public final SessionTracker cache;
    public final SessionManager callback;
    public final String key;

    @Override
    public final void run() {
        // Kind 0 falls out of the switch to runForKey. All other kinds return after
        // runForKeyDefault.
        switch (this.kind) {
            default: {
                SessionTracker.runForKeyDefault(this.cache, this.callback, this.key);
                return;
            }
            case 0:
        }
        SessionTracker.runForKey(this.cache, this.callback, this.key);
    }

    public DispatchTask(final SessionTracker sessionTracker, final SessionManager sessionManager, final String s, final int kind) {
        this.kind = kind;
        this.cache = sessionTracker;
        this.callback = sessionManager;
        this.key = s;
    }

}

package app.receiver;

import android.os.IBinder;

/**
 * Own-tree name for IReceiverService.Stub: asInterface wraps a bound service's binder.
 */
public final class ReceiverServiceStub {
    private ReceiverServiceStub() {
    }

    public static ReceiverService asInterface(IBinder binder) {
        return new ReceiverServiceProxy(binder);
    }
}

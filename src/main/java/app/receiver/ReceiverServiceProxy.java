package app.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.ppml.receiver.IReceiverService;

/**
 * The bound receiver service seen from this app: sendEvents goes over the binder through the
 * Facebook SDK's IReceiverService stub.
 */
public final class ReceiverServiceProxy implements ReceiverService {
    private final IBinder binder;

    public ReceiverServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int sendEvents(Bundle events) throws RemoteException {
        return IReceiverService.Stub.asInterface(binder).sendEvents(events);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

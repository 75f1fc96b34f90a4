package app.install.events;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * A service connection that keeps the bound binder and opens its latch once the service is
 * connected, so the caller can wait for it.
 */
public final class ServiceConnectionLatch implements ServiceConnection {
    public final CountDownLatch latch = new CountDownLatch(1);
    public IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

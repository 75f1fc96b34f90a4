/*
 * Finds a receiver service in one of two signature-checked packages, binds to it, waits up to five
 * seconds for a binder and sends it a bundle of install events, reporting the outcome as an
 * integer code. findReceiverIntent must return an intent before sendToService binds, and every
 * bind that succeeds is undone in the finally block whichever path returns. Throwables go to
 * CrashShield, and once it flags this instance both methods return their failure value at once.
 */
package app.install.events;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookSignatureValidator;

import app.crash2.CrashShield;
import app.receiver.ReceiverService;
import app.receiver.ReceiverServiceProxy;
import app.receiver.ReceiverServiceStub;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ReceiverServiceClient {
    public static Boolean hasReceiverService;
    public static final ReceiverServiceClient INSTANCE = new ReceiverServiceClient();

    /**
     * Tries the first package, then the second; a package is chosen only if it resolves the
     * "ReceiverService" action and also passes signature validation, so a resolvable but
     * unvalidated match falls through to the next package or to null.
     */
    public final Intent findReceiverIntent(Context context) {
        if (CrashShield.isCrashed(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent = new Intent("ReceiverService");
                intent.setPackage("com.facebook.katana");
                ResolveInfo resolveService = packageManager.resolveService(intent, 0);
                if (resolveService != null && FacebookSignatureValidator.validateSignature(context, "com.facebook.katana")) {
                    return intent;
                }
                Intent intent2 = new Intent("ReceiverService");
                intent2.setPackage("com.facebook.wakizashi");
                ResolveInfo resolveService2 = packageManager.resolveService(intent2, 0);
                if (resolveService2 != null && FacebookSignatureValidator.validateSignature(context, "com.facebook.wakizashi")) {
                    return intent2;
                }
            }
            // Also reached when the package manager is null.
            return null;
        } catch (Throwable e) {
            CrashShield.reportThrowable(this, e);
            return null;
        }
    }

    /**
     * Returns 0 on an unexpected failure, 1 when the events were handed over,
     * 2 when no receiver service is available and 3 when binding or sending failed.
     */
    public final int sendToService(InstallEventType eventType, String str, List list) {
        if (CrashShield.isCrashed(this)) {
            return 0;
        }
        try {
            Context context = FacebookSdk.getApplicationContext();
            Intent findReceiverIntent = findReceiverIntent(context);
            if (findReceiverIntent == null) {
                return 2;
            }
            ServiceConnectionLatch serviceConnectionLatch = new ServiceConnectionLatch();
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            if (!context.bindService(findReceiverIntent, serviceConnectionLatch, 1)) {
                return 3;
            }
            try {
                try {
                    // The await result is ignored; a timeout shows up only as the binder still
                    // being null below, which yields code 2 rather than 3.
                    serviceConnectionLatch.latch.await(5L, TimeUnit.SECONDS);
                    IBinder binder = serviceConnectionLatch.binder;
                    if (binder == null) {
                        return 2;
                    }
                    ReceiverService service = ReceiverServiceStub.asInterface(binder);
                    Bundle bundle = DeeplinkData.buildEventsBundle(eventType, str, list);
                    // A null bundle skips sending yet still returns 1.
                    if (bundle != null) {
                        ((ReceiverServiceProxy) service).sendEvents(bundle);
                        bundle.toString();
                    }
                    return 1;
                } catch (InterruptedException e) {
                    return 3;
                } catch (RemoteException e) {
                    return 3;
                }
            } finally {
                // Runs on every exit after a successful bind, including the code 2 and 3 returns
                // and any throwable caught by the outer handler.
                context.unbindService(serviceConnectionLatch);
            }
        } catch (Throwable e) {
            CrashShield.reportThrowable(this, e);
            return 0;
        }
    }
}

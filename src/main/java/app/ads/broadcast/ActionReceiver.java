/*
 * A BroadcastReceiver whose response depends on the kind it was built with. Kind 0 posts the
 * intent's action, wrapped in an h_2, through ApiServiceBase.post. Any other kind posts a
 * DispatchRunnable for this receiver unless the shared BroadcastWatcher's skipNext is set.
 */
package app.ads.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch5.DispatchRunnable;
import com.unity3d.scar.adapter.common.h_2;
import service.ApiServiceBase;

public final class ActionReceiver
extends BroadcastReceiver {
    public final int kind;
    public final BroadcastWatcher watcher;

    public ActionReceiver(BroadcastWatcher watcher, int kind) {
        this.kind = kind;
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                String action = intent.getAction();
                ApiServiceBase.post(new h_2(9, this, action));
                return;
            }
            default: 
        }
        // skipNext is cleared after each non-zero-kind broadcast, so setting it suppresses exactly
        // one post.
        if (!this.watcher.skipNext) {
            ApiServiceBase.post(new DispatchRunnable(this, 1));
        }
        this.watcher.skipNext = false;
    }
}

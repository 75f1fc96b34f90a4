/* Stand-in for an obfuscated BidMachine rendering internal (io.bidmachine.rendering.internal.k_2; not served here): the click-through opener. b opens the URI in an app that can view it and tells the callback whether one could. */
package io.bidmachine.rendering.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.bidmachine.util.Executable;

public class k_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(k_2 opener, Context context, Uri uri, Executable callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (ActivityNotFoundException e) {
            opened = false;
        }
        if (callback != null) {
            callback.execute(opened);
        }
    }
}

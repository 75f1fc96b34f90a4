// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.W1_2; InMobi is not served): an ad view holder; a(holder, container) attaches it to its container.
package com.inmobi.media;

import android.widget.RelativeLayout;

public final class W1_2 {
    public RelativeLayout container;

    public static void a(W1_2 holder, RelativeLayout container) {
        holder.container = container;
    }
}

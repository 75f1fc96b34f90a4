package com.facebook.applinks;

import android.net.Uri;

/**
 * Own-tree name for AppLinkData (facebook-applinks, not in facebook-core 16): X_3 is the link's
 * target URI, null when the link has none.
 */
public class b_2 {
    public Uri X_3;

    public b_2(Uri targetUri) {
        this.X_3 = targetUri;
    }
}

package io.bidmachine;

import android.content.res.Resources;

import com.facebook.AccessToken;

/**
 * Own-tree name for a merged helper of library calls: e = pixels to density-independent pixels at the
 * system display density; t = Facebook's AccessToken.getCurrentAccessToken().
 */
public final class j0_2 {
    private j0_2() {
    }

    public static float e(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static AccessToken t() {
        return AccessToken.getCurrentAccessToken();
    }
}

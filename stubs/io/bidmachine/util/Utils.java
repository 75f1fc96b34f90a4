/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. getValidUri: the text as a Uri when it has a scheme, else null. */
package io.bidmachine.util;

import android.net.Uri;
import android.text.TextUtils;

public final class Utils {
    private Utils() {}

    public static Uri getValidUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return TextUtils.isEmpty(uri.getScheme()) ? null : uri;
    }
}

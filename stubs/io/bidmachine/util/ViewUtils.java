// Stands in for BidMachine's view helpers (io.bidmachine.util.ViewUtils; the BidMachine SDK is not served):
// show or hide a view that may be null.
package io.bidmachine.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideViewSafely(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showViewSafely(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}

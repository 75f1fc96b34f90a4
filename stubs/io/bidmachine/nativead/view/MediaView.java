// Stands in for BidMachine's native media view (io.bidmachine.nativead.view.MediaView; BidMachine is not served):
// a plain FrameLayout whose click handler c(view, texture, clicked) only logs the tap.
package io.bidmachine.nativead.view;

import android.content.Context;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public static void c(MediaView view, TextureView texture, View clicked) {
        Log.d("BidMachine", "media clicked: " + texture);
    }
}

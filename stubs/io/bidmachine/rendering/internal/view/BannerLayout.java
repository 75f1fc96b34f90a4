// Stands in for BidMachine rendering's banner container (io.bidmachine.rendering.internal.view.BannerLayout;
// the BidMachine SDK is not served): a frame holding a loading view and the content view; clicks on the
// content or on the placeholder go to the listener set for each.
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {
    public View loadingView;
    public View contentView;
    public View.OnClickListener contentClickListener;
    public View.OnClickListener placeholderClickListener;

    public BannerLayout(Context context) {
        super(context);
    }

    public static void handleContentClick(BannerLayout layout, View view) {
        if (layout.contentClickListener != null) {
            layout.contentClickListener.onClick(view);
        }
    }

    public static void handlePlaceholderClick(BannerLayout layout, View view) {
        if (layout.placeholderClickListener != null) {
            layout.placeholderClickListener.onClick(view);
        }
    }
}

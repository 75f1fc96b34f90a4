/*
 * Routes a view click to one of two static handlers on the given banner layout, chosen by the kind
 * fixed at construction.
 */
package io.bidmachine.rendering.internal.view;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind; // 0: content click, anything else: placeholder click
    public final BannerLayout target;

    public ViewClickDispatcher(BannerLayout target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            BannerLayout.handleContentClick(target, v);
        } else {
            BannerLayout.handlePlaceholderClick(target, v);
        }
    }
}

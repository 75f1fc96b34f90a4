/*
 * When the session callback fires, hides the banner's loading view and shows its content view
 * through the helper's safe hide and show calls.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.util.ViewUtils;

public final class ViewSwapCallback implements Session2.Callback {
    public final BannerLayout banner;

    public ViewSwapCallback(BannerLayout banner) {
        this.banner = banner;
    }

    @Override
    public void swapViews() {
        BannerLayout layout = banner;
        ViewUtils.hideViewSafely(layout.loadingView);
        ViewUtils.showViewSafely(layout.contentView);
    }
}

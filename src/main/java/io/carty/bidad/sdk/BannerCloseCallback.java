/*
 * Extends the base close notification so the banner's own listener also hears about the close.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.banner.CTBannerAdListener;

public final class BannerCloseCallback extends AdEventContext {
    public final BannerAdImpl banner;

    public BannerCloseCallback(BannerAdImpl banner) {
        this.banner = banner;
    }

    @Override
    public void notifyClosed() {
        // The base notification runs first; the listener is called only when one is set, and it
        // receives the banner's ad.
        super.notifyClosed();
        CTBannerAdListener listener = banner.bannerAdListener;
        if (listener != null) {
            listener.onClosed(banner.ad);
        }
    }
}

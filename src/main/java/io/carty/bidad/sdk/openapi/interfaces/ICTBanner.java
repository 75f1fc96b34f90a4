/*
 * Banner ad: takes a callback listener and is torn down by destroy.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import io.carty.bidad.sdk.openapi.banner.CTBannerAdListener;

public interface ICTBanner extends ICTAd {
    void setBannerAdListener(CTBannerAdListener adListener);

    void destroy();
}

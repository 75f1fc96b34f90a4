/*
 * Banner callbacks: the inherited load and show callbacks, plus onClosed with the closed ad.
 */
package io.carty.bidad.sdk.openapi.banner;

import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

public interface CTBannerAdListener extends ICTAdListener, ICTAdLoadListener {
    void onClosed(CTBaseAd ad);
}

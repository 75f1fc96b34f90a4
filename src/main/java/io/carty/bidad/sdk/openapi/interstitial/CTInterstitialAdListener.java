/*
 * Interstitial callbacks: the inherited load and show callbacks plus onClosed, given the ad that
 * closed.
 */
package io.carty.bidad.sdk.openapi.interstitial;

import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdListener;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

public interface CTInterstitialAdListener extends ICTAdListener, ICTAdLoadListener {
    void onClosed(CTBaseAd ad);
}

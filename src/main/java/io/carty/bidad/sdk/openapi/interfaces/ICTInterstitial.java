/*
 * Interstitial ad: set its listener, then show it over the given Activity.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import android.app.Activity;

import io.carty.bidad.sdk.openapi.interstitial.CTInterstitialAdListener;

public interface ICTInterstitial extends ICTAd {
    void setInterstitialAdListener(CTInterstitialAdListener adListener);

    void showAd(Activity activity);
}

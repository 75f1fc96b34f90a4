/*
 * Splash ad: set its listener, then show it over the given Activity.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import android.app.Activity;

import io.carty.bidad.sdk.openapi.splash.CTSplashAdListener;

public interface ICTSplash extends ICTAd {
    void setSplashAdListener(CTSplashAdListener adListener);

    void showAd(Activity activity);
}

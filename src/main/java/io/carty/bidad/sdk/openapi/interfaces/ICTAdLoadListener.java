/*
 * Load outcome callbacks: the loaded ad on success, only an error on failure.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTBaseAd;

public interface ICTAdLoadListener {
    void onLoaded(CTBaseAd ad);

    void onLoadFailed(CTAdError error);
}

/*
 * Show-stage callbacks, each given the ad involved; a failed show also carries the error.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTBaseAd;

/**
 * Show-time callbacks common to every format.
 */
public interface ICTAdListener {
    void onShown(CTBaseAd ad);

    void onClicked(CTBaseAd ad);

    void onShowFailed(CTBaseAd ad, CTAdError error);
}

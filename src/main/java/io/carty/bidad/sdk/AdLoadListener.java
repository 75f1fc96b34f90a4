/*
 * Callback pair reporting a finished ad load or its CTAdError failure.
 */
package io.carty.bidad.sdk;

import io.carty.bidad.sdk.openapi.CTAdError;

public interface AdLoadListener {
    void onLoaded(BaseAdImpl adImpl);

    void onLoadFailed(CTAdError adError);
}

/* Stand-in for the Moloco SDK's ad view state (Moloco is not served): a static image is shown. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import android.graphics.Bitmap;

public final class ImageState implements AdViewState {
    public final Bitmap image;

    public ImageState(Bitmap image) {
        this.image = image;
    }
}

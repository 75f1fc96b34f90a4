/*
 * Native ad: hands out a media view or a full ad view, or binds clicks to views the caller built,
 * and is released by destroy.
 */
package io.carty.bidad.sdk.openapi.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.carty.bidad.sdk.openapi.nativead.CTNativeAdListener;

import java.util.List;

public interface ICTNative extends ICTAd {
    View getMediaView(Context context);

    View getNativeAdView(Context context, CTNativeAdListener adListener);

    void registerViewForInteraction(ViewGroup container, List clickableViews, CTNativeAdListener adListener);

    void destroy();
}

package com.brilano.sdk.core.ads;

import com.android.chara.ads.api.IAdListener;

/**
 * The caller's listener for one show, with the ad type label it reports to it. The label is read
 * under three names (tag, adId, placement).
 */
public class AdListenerCallback implements AdCallback {
    public final IAdListener listener;
    public final String tag;
    public final String adId;
    public final String placement;

    public AdListenerCallback(IAdListener listener, String tag) {
        this.listener = listener;
        this.tag = tag == null ? "" : tag;
        this.adId = this.tag;
        this.placement = this.tag;
    }
}

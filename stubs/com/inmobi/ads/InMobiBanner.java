// Stand-in for the InMobi SDK (com.inmobi.ads.InMobiBanner; InMobi is not served). The banner view
// keeps its placement id; the R8-renamed static a(...) starts a load for the given publisher callbacks:
// with no network, a placement id of 0 (unset) fails and any other id succeeds; a(banner, bytes) loads
// from a bid response the same way.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.inmobi.ads.controllers.PublisherCallbacks;

import kotlin.Unit;

public class InMobiBanner extends RelativeLayout {
    public final long placementId;
    public PublisherCallbacks publisherCallbacks;
    public boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public static Object a(InMobiBanner banner, PublisherCallbacks callbacks, boolean refresh) {
        banner.publisherCallbacks = callbacks;
        banner.loaded = banner.placementId != 0L;
        if (callbacks != null) {
            if (banner.loaded) {
                callbacks.onAdLoadSucceeded();
            } else {
                callbacks.onAdLoadFailed("placement id is not set");
            }
        }
        return Unit.INSTANCE;
    }

    /** Loads from a bid response: an empty response or an unset placement id fails. */
    public static Object a(InMobiBanner banner, byte[] response) {
        banner.loaded = banner.placementId != 0L && response != null && response.length > 0;
        PublisherCallbacks callbacks = banner.publisherCallbacks;
        if (callbacks != null) {
            if (banner.loaded) {
                callbacks.onAdLoadSucceeded();
            } else {
                callbacks.onAdLoadFailed("no bid response");
            }
        }
        return Unit.INSTANCE;
    }
}

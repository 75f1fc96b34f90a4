/*
 * Banner view that delegates all ad work to a BannerAdImpl2 created with this view and the
 * request; listener setup, loading, destruction and client-side bidding outcomes are passed
 * through unchanged.
 */
package io.carty.bidad.sdk.openapi.banner;

import android.content.Context;
import android.widget.FrameLayout;

import io.carty.bidad.sdk.BaseAdImpl;
import io.carty.bidad.sdk.BannerAdImpl2;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTBidding;

import java.util.Map;

public class CTBannerView extends FrameLayout implements ICTBidding {

    /**
     * Final and assigned in the constructor, so it is set for the life of the view.
     */
    public final BannerAdImpl2 adapter;

    public CTBannerView(Context context, CTAdRequest request) {
        super(context);
        this.adapter = new BannerAdImpl2(this, request);
    }

    /**
     * The listener is held by the adapter, not by this view.
     */
    public void setBannerAdListener(CTBannerAdListener listener) {
        if (adapter != null) {
            adapter.setBannerAdListener(listener);
        }
    }

    public void loadAd() {
        if (adapter != null) {
            adapter.loadInBackground();
        }
    }

    /**
     * Only the adapter is destroyed; the view itself stays attached to whatever parent holds it.
     */
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onC2SBiddingFailed(String c2sBid, Map<String, Object> otherBiddingInfoMap) {
        if (adapter != null) {
            adapter.onC2SBiddingFailed(c2sBid, otherBiddingInfoMap);
        }
    }

    /**
     * Success is forwarded to adapter.ad, while failure goes to adapter itself. Nothing is
     * reported when impl is null.
     */
    @Override
    public void onC2SBiddingSuccess(String c2sBid, Map<String, Object> otherBiddingInfoMap) {
        if (adapter != null) {
            BaseAdImpl impl = adapter.ad;
            if (impl != null) {
                impl.onC2SBiddingSuccess(c2sBid, otherBiddingInfoMap);
            }
        }
    }
}

/*
 * Base for public ad objects: every call is forwarded to the adImpl manager, and each method
 * checks adImpl for null first, so an ad without a manager reports not ready and ignores loads and
 * bidding results.
 */
package io.carty.bidad.sdk.openapi;

import io.carty.bidad.sdk.BaseAdImpl;
import io.carty.bidad.sdk.BaseAdManager;

import java.util.Map;

public abstract class CTAd<T extends BaseAdManager> {

    /**
     * Public and not final, so it can be replaced at any time; the null checks run on each call
     * rather than once.
     */
    public BaseAdManager adImpl;

    public CTAd() {
    }

    /**
     * @return 是否加载完成
     */
    public boolean isReady() {
        if (adImpl != null) {
            return adImpl.isReady();
        }
        return false;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (adImpl != null) {
            adImpl.loadInBackground();
        }
    }

    public void onC2SBiddingFailed(String c2sBid, Map<String, Object> otherBiddingInfoMap) {

        if (adImpl != null) {
            adImpl.onC2SBiddingFailed(c2sBid, otherBiddingInfoMap);
        }
    }

    /**
     * Success is forwarded to adImpl.ad, while failure goes to adImpl itself. Nothing is
     * reported when either is null.
     */
    public void onC2SBiddingSuccess(String c2sBid, Map<String, Object> otherBiddingInfoMap) {
        if (adImpl != null) {
            BaseAdImpl impl = adImpl.ad;
            if (impl != null) {
                impl.onC2SBiddingSuccess(c2sBid, otherBiddingInfoMap);
            }
        }
    }
}

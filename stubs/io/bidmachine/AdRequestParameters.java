/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. What an ad request asks for: the ads type, the banner size, the price floor and a preset bid payload. */
package io.bidmachine;

import io.bidmachine.banner.BannerSize;
import io.bidmachine.protobuf.ResponsePayload;

public class AdRequestParameters {
    private final AdsType adsType;
    private final BannerSize bannerAdSize;
    private final double priceFloor;
    private final ResponsePayload bidPayload;

    public AdRequestParameters(AdsType adsType, BannerSize bannerAdSize, double priceFloor, ResponsePayload bidPayload) {
        this.adsType = adsType;
        this.bannerAdSize = bannerAdSize;
        this.priceFloor = priceFloor;
        this.bidPayload = bidPayload;
    }

    public AdsType getAdsType() {
        return adsType;
    }

    public BannerSize getBannerAdSize() {
        return bannerAdSize;
    }

    public ResponsePayload getBidPayload() {
        return bidPayload;
    }

    /** Two requests match when they ask for the same ads type and banner size. */
    public boolean isParametersMatched(AdRequestParameters other) {
        return other != null && adsType == other.adsType && bannerAdSize == other.bannerAdSize;
    }

    public boolean isPricePassedByPriceFloor(double price) {
        return price >= priceFloor;
    }
}

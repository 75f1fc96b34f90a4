package com.android.chara.ads.api;

/**
 * What a caller of {@link YDSdk#showAd} hears about one show: the slot id it asked for, the ad
 * type label and the ad id, plus the error text or the reward amount where there is one.
 */
public interface IAdListener {
    void onAdShow(String sceneId, String adType, String adId);

    void onAdClose(String sceneId, String adType, String adId);

    void onAdClick(String sceneId, String adType, String adId);

    void onAdError(String sceneId, String adType, String adId, String errorMsg);

    void onAdReward(String sceneId, String adType, String adId, int rewardAmount);
}

/*
 * Reward video entry point over BaseAdManager: it loads through RewardLoader or takes a RewardAd2
 * from PreloadManager, then forwards listener and show calls to that ad. The listener is applied
 * again right before each scheduled load, so the base manager and any current ad share it.
 */
package io.carty.bidad.sdk;

import android.app.Activity;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTReward;
import io.carty.bidad.sdk.openapi.reward.CTRewardAdListener;

/**
 * 激励视频广告管理类，继承 {@link BaseAdManager} 并实现 {@link ICTReward} 接口
 * <p>
 * Reward video ad manager
 */
public final class RewardAd extends BaseAdManager implements ICTReward {
    public CTRewardAdListener rewardAdListener;

    /**
     * 创建激励视频广告管理实例
     * @param request 广告请求对象
     */
    public RewardAd(CTAdRequest request) {
        super(request);
    }

    /**
     * 加载广告前，同步设置激励广告监听器
     */
    @Override
    public final void scheduleLoad() {
        // Applying the listener first keeps adLoadListener in step with rewardAdListener before
        // the base load starts.
        setRewardAdListener(rewardAdListener);
        super.scheduleLoad();
    }

    /**
     * 从预加载缓存中获取已加载的激励广告
     * @return 已加载的激励广告实例，无则返回 null
     */
    @Override
    public final BaseAdImpl obtainCachedAd() {
        // The cast cannot fail, because getPreloadAd only returns an ad that is an instance of
        // RewardAd2.class. The ad is also rejected there if its ECPM is below bidFloor.
        RewardAd2 ad = (RewardAd2) PreloadManager.getInstance().getPreloadAd(placementId, bidFloor, RewardAd2.class, "ctReward") ;
        if (ad != null) {
            // The cached ad was loaded for a preload request, so it takes on this manager's
            // request before use.
            ad.readRequest(request);
        }
        return ad;
    }

    @Override
    public final String getTypeName() {
        return "ctReward";
    }

    /**
     * 创建激励视频广告加载器
     * @return RewardLoader 实例
     */
    @Override
    public final IAdLoader createDelegate() {
        return new RewardLoader(request);
    }

    /**
     * 设置激励广告监听器，同步到底层广告实现
     * @param rewardAdListener 激励广告监听器
     */
    @Override
    public void setRewardAdListener(CTRewardAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
        // Both fields get the same object, so load and reward callbacks go to one listener.
        this.adLoadListener = rewardAdListener;
        // Before an ad exists this only stores the listener; a later scheduleLoad applies it
        // again.
        if (ad != null) {
            ((RewardAd2)ad).rewardAdListener = rewardAdListener;
            ((RewardAd2) ad).setRewardAdListener(rewardAdListener);
        }
    }

    /**
     * 显示激励视频广告（委托给底层广告实现）
     * @param activity 承载广告的 Activity
     */
    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad, showAd does nothing.
        if (ad != null) {
            ((RewardAd2) ad).showAd(activity);
        }
    }
}

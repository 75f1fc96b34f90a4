/*
 * Keeps at most one preloaded ad per placement id and loads missing ones in the background. The
 * constructor reads the placement ids eligible for preloading from the server open response.
 * preloadAd routes an ad type code to a per-type preload method; each method stops after too many
 * retries or when a valid ad is already cached. An atomic flag per type allows only one load of
 * that type at a time. Loaded ads enter cachedAds through cacheAd. getPreloadAd removes an ad and
 * checks expiry, ECPM floor and class before handing it out.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTPreloadInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 预加载管理器，负责后台静默加载各类广告（开屏、插屏、激励、原生）。<br>
 *  支持重试机制、有效期检查、ECPM 门槛过滤及缓存广告的分发
 * <p>
 * Preload manager class, used for preloading ads
 */
public final class PreloadManager {
    /**
     * Maps placement uid to the ad type from the server config; preloadSupplemental only acts on
     * ids present here.
     */
    public final HashMap placementAdTypes = new HashMap<String, Integer>();
    public ArrayList<CTPreloadInfo.CTPreloadPlacementInfo> preloadPlacements;
    /**
     * One flag per ad type: while a flag is true, further preload calls for that type are skipped
     * with a log, even for a different placement.
     */
    public final AtomicBoolean splashPreloading = new AtomicBoolean(false);
    public final AtomicBoolean interstitialPreloading = new AtomicBoolean(false);
    public final AtomicBoolean rewardPreloading = new AtomicBoolean(false);
    public final AtomicBoolean nativePreloading = new AtomicBoolean(false);
    public static PreloadManager instance;
    /**
     * Holds one ad per placement id; caching again for the same id replaces the previous ad.
     */
    public final ConcurrentHashMap<String, BaseAdImpl> cachedAds = new ConcurrentHashMap<>();

    /**
     * 从服务端配置初始化预加载广告位信息
     * Initializes the placementIds which may be preloaded.
     */
    public PreloadManager() {
        // Placements are read once, when the singleton is first built; a null open response or
        // preload section leaves the map empty.
        CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
        CTPreloadInfo preloadInfo = openResponse == null ? null : openResponse.getPreload();
        if (preloadInfo != null) {
            preloadPlacements = preloadInfo.getPlacements();
            if (preloadPlacements != null && !preloadPlacements.isEmpty()) {
                for (int i = 0; i < preloadPlacements.size(); i++) {
                    CTPreloadInfo.CTPreloadPlacementInfo placementInfo = preloadPlacements.get(i);
                    // Entries that are null or have an empty uid are skipped, so they can never be
                    // preloaded.
                    if (placementInfo != null && !TextUtils.isEmpty(placementInfo.getPlacement_uid())) {
                        placementAdTypes.put(placementInfo.getPlacement_uid(), placementInfo.getAd_type());
                    } else {
                        if (CartyLog.isLogEnabled()) {
                            Log.i("CTPreloadManager", "initPreloadPlacement placementInfo is null or placementId is empty continue");
                        }
                    }
                }
            } else {
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTPreloadManager", "initPreloadPlacement placements is empty");
                }
            }
        }
    }

    /**
     * 获取单例实例（双重检查锁定）
     * @return 单例实例
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录当前缓存的广告信息（调试用）
     * @param from 日志来源标识
     */
    public final void logCachedAds(String from) {
        if (LogUtil.isLoggable("CartySDK")) {
            try {
                for (String key : cachedAds.keySet()) {
                    // The catch also covers an entry removed between reading the key set and the
                    // get, which would make get return null.
                    String message = "[cachedAd] placementId:" + key + " hashCode:" + cachedAds.get(key).hashCode() + " log from:" + from;
                    if (CartyLog.isLogEnabled()) {
                        Log.i("CTPreloadManager", message);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 预加载信息流广告
     * @param retryCount 重试次数
     * @param placementId 广告位 ID
     */
    public final void preloadNative(final int retryCount, final String placementId) {
        // Retry counts 0 through 3 proceed; 4 or more stop, which allows at most four attempts per
        // chain.
        if (retryCount > 3) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadNative over retry count");
            }
            return;
        }
        // A cached ad that has not expired blocks a new load for the same placement.
        if (hasValidCachedAd(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadNative containsValidCachedAd return");
            }
            return;
        }
        // compareAndSet sets the native flag and starts the load in one atomic step, so two
        // concurrent callers cannot both start.
        if (nativePreloading.compareAndSet(false, true)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", ("preloadNative placementId:" + placementId + " retryCount:" + retryCount));
            }
            CTAdRequest request = new CTAdRequest.Builder().setPlacementId(placementId).setLoadType(1).build();
            // The listener gets this manager, the placement and the current retry count, which
            // lets a later retry continue the count.
            new NativeAdManager(request).load(new NativePreloadListener(this, placementId, retryCount));
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", "native is preloading");
            }
        }
    }

    /**
     * 预加载激励视频广告
     * @param retryCount 重试次数
     * @param placementId 广告位 ID
     */
    public final void preloadReward(final int retryCount, final String placementId) {
        if (retryCount > 3) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadReward over retry count");
            }
            return;
        }
        if (hasValidCachedAd(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadReward containsValidCachedAd return");
            }
            return;
        }
        // Same gate as the other types, using the reward flag.
        if (rewardPreloading.compareAndSet(false, true)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", ("preloadReward placementId:" + placementId + " retryCount:" + retryCount));
            }
            CTAdRequest request = new CTAdRequest.Builder().setPlacementId(placementId).setLoadType(1).build();
            new RewardLoader(request).load(new RewardPreloadListener(this, placementId, retryCount));
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", "reward is preloading");
            }
        }
    }

    /**
     * 预加载开屏广告
     * @param retryCount 重试次数
     * @param placementId 广告位 ID
     */
    public final void preloadSplash(final int retryCount, final String placementId) {
        if (retryCount > 3) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadSplash over retry count");
            }
            return;
        }
        if (hasValidCachedAd(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadSplash containsValidCachedAd return");
            }
            return;
        }
        // Same gate as the other types, using the splash flag.
        if (splashPreloading.compareAndSet(false, true)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", ("preloadSplash placementId:" + placementId + " retryCount:" + retryCount));
            }
            CTAdRequest request = new CTAdRequest.Builder().setPlacementId(placementId).setLoadType(1).build();
            new AdContext(request).load(new SplashPreloadListener(this, placementId, retryCount));
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", "splash is preloading");
            }
        }
    }

    /**
     * Synchronized, so concurrent callers cannot receive the same ad. The ad is removed from the
     * cache before it is checked. An expired ad is therefore dropped, and an ad of a class other
     * than cls is neither returned nor put back. Example: bidFloor 1.5 and ecpm 1.2 puts the ad
     * back and returns null. A bidFloor of 0 or less skips the ECPM check.
     */
    public final synchronized BaseAdImpl getPreloadAd(String placementId, float bidFloor, Class<?> cls, String from) {

        try {
            if (TextUtils.isEmpty(placementId)) {
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTPreloadManager", from + " placementId is empty or class is null");
                }
                return null;
            }

            // 记录日志后，从缓存移除并取出广告
            // Log cached ads, then remove and get ad from cache
            logCachedAds(from);
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", from + " getPreloadAd placementId:" + placementId);
            }
            // Removing rather than reading means each cached ad is handed out at most once.
            BaseAdImpl ad = cachedAds.remove(placementId);

            // 验证广告有效性：是否存在、未过期、满足 ECPM 门槛、类型匹配
            // Validate ad: exists, not expired, meets ECPM threshold, type matches
            if (ad != null) {
                // 过期广告不返回
                // Expired ads are not returned
                if (AdViewUtil.isAdExpired(ad.bid)) {
                    if (CartyLog.isLogEnabled()) {
                        Log.i("CTPreloadManager", from + " getPreloadAd ad expired return null");
                    }
                    return null;
                }

                // 检查 ECPM 是否满足门槛，不满足则放回缓存
                // Check if ECPM meets threshold, otherwise put the ad back into the cache
                if (bidFloor > 0) {
                    // An ad without baseAd counts as ECPM 0, so it fails any positive floor and is
                    // put back.
                    double ecpm = ad.baseAd != null ? ad.baseAd.getEcpm() : 0d;
                    if (ecpm < bidFloor) {
                        if (CartyLog.isLogEnabled()) {
                            Log.i("CTPreloadManager", from + " ecpm:" + ecpm + " <  bidFloor:" + bidFloor);
                        }
                        cacheAd(ad, placementId);
                        return null;
                    }
                }

                // 类型匹配才返回广告
                // Only return ad if type matches
                if (cls.isInstance(ad)) {
                    if (CartyLog.isLogEnabled()) {
                        Log.i("CTPreloadManager", from + " getPreloadAd hashCode:" + ad.hashCode());
                    }
                    return ad;
                }
            } else {
                if (CartyLog.isLogEnabled()) {
                    Log.i("CTPreloadManager", from + " do not have cached ad");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 预加载插屏广告
     * @param retryCount 重试次数
     * @param placementId 广告位 ID
     */
    public final void preloadInterstitial(final int retryCount, final String placementId) {
        if (retryCount > 3) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadInterstitial over retry count");
            }
            return;
        }
        if (hasValidCachedAd(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preloadInterstitial containsValidCachedAd return");
            }
            return;
        }
        // Same gate as the other types, using the interstitial flag.
        if (interstitialPreloading.compareAndSet(false, true)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", ("preloadInterstitial placementId:" + placementId + " retryCount:" + retryCount));
            }
            CTAdRequest request = new CTAdRequest.Builder().setPlacementId(placementId).setLoadType(1).build();
            new InterstitialLoadTask(request).load(new InterstitialPreloadListener(this, placementId, retryCount));
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTPreloadManager", "interstitial is preloading");
            }
        }
    }

    /**
     * 预加载指定类型的广告
     * @param adType 广告类型（30-开屏、20-插屏、50-激励、10-原生）
     * @param placementId 广告位 ID
     */
    public final void preloadAd(final int adType, final String placementId) {
        // Maps type codes to loaders: 30 splash, 20 interstitial, 50 reward, 10 native; every
        // chain starts at retry 0. An empty id or an unknown code only logs.
        if (TextUtils.isEmpty(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preload placementId is empty return");
            }
            return;
        }
        if (adType == 30) {
            preloadSplash(0, placementId);
        } else if (adType == 20) {
            preloadInterstitial(0, placementId);
        } else if (adType == 50) {
            preloadReward(0, placementId);
        } else if (adType == 10) {
            preloadNative(0, placementId);
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", "preload do not support placementId:" + placementId + " adType:" + adType);
            }
        }
    }

    /**
     * 检查指定广告位是否有有效缓存
     * @param placementId 广告位 ID
     * @return true-有有效缓存，false-无缓存或已过期
     */
    public final boolean hasValidCachedAd(String placementId) {
        // Only reads the cache; an expired ad stays in the map until getPreloadAd removes it or
        // cacheAd replaces it.
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        try {
            BaseAdImpl cachedAd = cachedAds.get(placementId);
            return cachedAd != null && !AdViewUtil.isAdExpired(cachedAd.bid);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void cacheAd(BaseAdImpl ad, String placementId) {
        try {
            // ConcurrentHashMap rejects a null key or value with NullPointerException, which the
            // catch absorbs, leaving the cache unchanged.
            cachedAds.put(placementId, ad);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 补充预加载：检查 placementId 是否在预加载列表中，若是则触发预加载
     * @param placementId 广告位 ID
     * @param adType 广告类型
     * @param tag 日志标签
     * @param from 来源标识
     */
    public final synchronized void preloadSupplemental(String placementId, int adType, String tag, String from) {
        // Only ids from the server preload config pass; the ad type used is the caller's argument,
        // not the configured one.
        if (TextUtils.isEmpty(placementId) || !placementAdTypes.containsKey(placementId)) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTPreloadManager", tag + " not support preload placementId:" + placementId);
            }
            return;
        }
        if (CartyLog.isLogEnabled()) {
            Log.i("CTPreloadManager", tag + " preloadAd from " + from + " supplemental cache");
        }
        PreloadManager.getInstance().preloadAd(adType, placementId);
    }
}

/*
 * Process-wide cache of ad responses, each tracked by a numeric status. takeAd picks the best
 * matching response and marks it status 2, getAdsForRequest lists matching status 1 responses,
 * releaseAd drops a response, and getCacheParams reports price and cache key for every match. All
 * access to cachedAds happens under lock, and every method filters with
 * AdRequestParameters.isParametersMatched. Per-type limits come from placementControls, keyed by
 * the ads type name; when no entry exists or its count is not positive, the limit is 2.
 */
package io.bidmachine;

import android.util.Pair;

import io.bidmachine.cache.AdResponseManagerCacheParamsAccessor;
import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import sorting.SortComparator;

public final class AdResponseCache implements AdResponseManagerCacheParamsAccessor {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdResponseCache instance;

    public static AdResponseCache getInstance() {
        if (instance == null) {
            synchronized (AdResponseCache.class) {
                if (instance == null) {
                    instance = new AdResponseCache();
                }
            }
        }
        return instance;
    }

    public static final ConcurrentHashMap<String, AdCachePlacementControl> placementControls = new ConcurrentHashMap<>();

    public final Object lock = new Object();
    public final ArrayList<AdResponse> cachedAds = new ArrayList<>();

    public List<AdResponse> getAdsForRequest(AdRequestParameters requestParameters) {
        ArrayList<AdResponse> appropriate;
        synchronized (lock) {
            appropriate = new ArrayList<>();
            for (AdResponse availableResponse : cachedAds) {
                if (availableResponse.getStatus() != 1) {
                    continue;
                }
                if (!requestParameters.isParametersMatched(availableResponse.requestParameters)) {
                    continue;
                }
                appropriate.add(availableResponse);
            }
            // With a limit of 2, five matching status 1 responses are sorted and only the first
            // two are returned. The result is a subList of a local list, so later changes to the
            // cache don't show through it.
            if (!appropriate.isEmpty()) {
                Collections.sort(appropriate, new SortComparator(11));
                AdCachePlacementControl placementControl =
                        placementControls.get(requestParameters.getAdsType().getName());
                int count = placementControl != null ? placementControl.getMaxRetainCount() : 0;
                if (count <= 0) {
                    count = 2;
                }
                return appropriate.subList(0, Math.min(count, appropriate.size()));
            }
            return appropriate;
        }
    }

    public AdResponse takeAd(AdRequestParameters requestParameters) {
        synchronized (lock) {
            AdCachePlacementControl placementControl =
                    placementControls.get(requestParameters.getAdsType().getName());
            int count = placementControl != null ? placementControl.getMaxRetainCount() : 0;
            if (count <= 0) {
                count = 2;
            }
            AdResponse highestAvailable = null;
            AdResponse highestReserved = null;
            int reservedCount = 0;
            for (AdResponse response : cachedAds) {
                // Expired responses are skipped here but stay in cachedAds, and getCacheParams
                // still reports them.
                if (response.expiration.expired.get()) {
                    continue;
                }
                if (!requestParameters.isParametersMatched(response.requestParameters)) {
                    continue;
                }
                if (response.getStatus() == 1) {
                    // The highest bid price among status 1 responses wins; on a tie, the earlier
                    // one in list order is kept.
                    if (highestAvailable == null || response.bid.price > highestAvailable.bid.price) {
                        highestAvailable = response;
                    }
                } else if (response.getStatus() == 2) {
                    reservedCount++;
                    // highestReserved is the first status 2 match in list order, not the
                    // highest-priced one.
                    if (highestReserved == null) {
                        highestReserved = response;
                    }
                    // Too many reserved responses: free the first one and make it available again
                    if (reservedCount >= count) {
                        highestReserved.setCallback(null);
                        highestReserved.destroy();
                        highestReserved.setStatus(1);
                        // With a limit of 2, the second reserved match causes the first to be
                        // destroyed, reset to status 1, and taken as the best if its price is at
                        // least the best available price, so ties favour the freed response.
                        if (highestAvailable == null || highestReserved.bid.price >= highestAvailable.bid.price) {
                            highestAvailable = highestReserved;
                        }
                    }
                }
            }
            AdResponse adResponse = null;
            if (highestAvailable != null) {
                // A best candidate below the price floor makes takeAd return null, and any
                // reserved response freed above stays in the cache at status 1.
                if (requestParameters.isPricePassedByPriceFloor(highestAvailable.bid.price)) {
                    adResponse = highestAvailable;
                    // The reserved flag is written under the response's own monitor, nested inside
                    // lock; releaseAd takes the two monitors one after the other and never nests
                    // them.
                    synchronized (adResponse) {
                        adResponse.reserved.set(true);
                    }
                    adResponse.setStatus(2);
                    Logger.d("AdResponseManager", new LogTask(adResponse, 16));
                    // Removing and re-adding moves the taken response to the end of cachedAds.
                    cachedAds.remove(adResponse);
                    cachedAds.add(adResponse);
                }
            }
            return adResponse;
        }
    }

    public void releaseAd(AdResponse adResponse) {
        Logger.d("AdResponseManager", new LogTask(adResponse, 18));
        synchronized (adResponse) {
            adResponse.reserved.set(false);
        }
        synchronized (lock) {
            // The response is removed whatever its status, so later takeAd calls no longer see it.
            cachedAds.remove(adResponse);
        }
    }

    @Override
    public List<Pair<Double, String>> getCacheParams(final AdRequestParameters requestParameters) {
        synchronized (lock) {
            List<Pair<Double, String>> cacheParams = new ArrayList<>();
            for (AdResponse availableResponse : cachedAds) {
                if (!requestParameters.isParametersMatched(availableResponse.requestParameters)) {
                    continue;
                }
                // Status and expiry are not checked here, so reserved and expired matches are
                // reported alongside available ones.
                cacheParams.add(new Pair<>(Double.valueOf(availableResponse.bid.price), availableResponse.cacheKey));
            }
            return cacheParams;
        }
    }

}

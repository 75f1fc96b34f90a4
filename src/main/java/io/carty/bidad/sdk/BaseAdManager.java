/*
 * Runs one ad load per manager at a time and settles it from the held ad, a subclass cache, a
 * request limit or a new delegate request. load sets loading with compareAndSet and arms an 80 000
 * ms timeoutTask on the main handler before it validates the request. Each branch in load that
 * ends without a delegate request clears loading and removes timeoutTask. A per-placement counter
 * in SingletonCache.requestCounts is raised by addRequestRecord and lowered by removeRequestRecord
 * on timeout. Before a non-s2s request, load checks that counter against 3. Subclasses supply
 * obtainCachedAd, createDelegate and getTypeName.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import app.ui.listeners.RunnableDispatcher;
import tasks.DelayedShowTask;
import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTAdLoadListener;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAdManager {
    /**
     * Read once into a local by notifyLoaded and notifyLoadFailed, so a null listener just drops
     * the event.
     */
    public ICTAdLoadListener adLoadListener;
    /**
     * The held ad. load reuses it while it is unexpired and unshown, or replaces it with a cached
     * ad. It is nulled when the adm string differs or C2S bidding fails.
     */
    public BaseAdImpl ad;
    public final CTAdRequest request;
    /**
     * Copied from the request at construction and used as the key in SingletonCache.requestCounts;
     * an empty value skips counting.
     */
    public String placementId;
    public float bidFloor;

    /**
     * Set to true only by the compareAndSet in load; failLoad and every reuse or cache-hit path
     * set it back to false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * load posts this with an 80 000 ms delay and removes it whenever a load settles; what it runs
     * is chosen by RunnableDispatcher from code 0.
     */
    public final Runnable timeoutTask = new RunnableDispatcher(this, 0);

    /**
     * A null request is kept as is: placementId stays null, bidFloor stays 0, and load then fails
     * with 20000.
     */
    public BaseAdManager(CTAdRequest request) {
        this.request = request;

        if (request != null) {
            placementId = request.getPlacementId();
            bidFloor = request.getBidFloor();
        }
    }

    public final void load() {
        // A second call while loading is true only logs and returns, so at most one load runs per
        // manager.
        if (!loading.compareAndSet(false, true)) {
            String message = getTypeName() + " ad is loading please wait";
            if (LogUtil.isLoggable("CartySDK")) {
                Log.d("CTBaseAdManager", message);
            }
            return;
        }
        // The timeout is armed before validation, so each failure below goes through failLoad,
        // which cancels it again.
        ThreadManager.getInstance().mainHandler.postDelayed(timeoutTask, 80000L);
        if (request == null) {
            failLoad(new CTAdError(20000, "CTAdRequest params is invalid"));
            String message = getTypeName() + " request params invalid";
            if (LogUtil.isLoggable("CartySDK")) {
                Log.i("CTBaseAdManager", message);
            }
            return;
        }

        if (TextUtils.isEmpty(request.getPlacementId())) {
            failLoad(new CTAdError(20001, "placementId is empty"));
            String message = getTypeName() + " request params invalid";
            if (LogUtil.isLoggable("CartySDK")) {
                Log.i("CTBaseAdManager", message);
            }
            return;
        }

        // A non-empty adm string marks a server-to-server request
        boolean isS2s = !TextUtils.isEmpty(request.getAdmString());
        if (isS2s) {
            String message = getTypeName() + " s2s request";
            if (LogUtil.isLoggable("CartySDK")) {
                Log.i("CTBaseAdManager", message);
            }

            // S2s reuse needs the held ad to carry the same adm string as the request. This branch
            // never asks obtainCachedAd and never checks the request limit.
            BaseAdImpl currentAd = ad;
            if (currentAd != null) {
                String admString = request.getAdmString();
                if (!TextUtils.isEmpty(admString) && TextUtils.equals(admString, currentAd.admString)) {
                    // Valid means AdViewUtil.isAdExpired reports the bid as unexpired and the ad's
                    // shown flag is still false.
                    boolean hasValidAd = ad != null && !AdViewUtil.isAdExpired(ad.bid) && !ad.shown.get();
                    if (hasValidAd) {
                        loading.set(false);
                        ThreadManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
                        // The load settles at once: the flag and timeout are cleared before
                        // scheduleLoad posts dispatcher code 2 to the main thread.
                        scheduleLoad();
                    }

                    if (hasValidAd) {
                        String message2 = getTypeName() + " s2s request hasValidAd";
                        if (LogUtil.isLoggable("CartySDK")) {
                            Log.i("CTBaseAdManager", message2);
                        }
                    } else {
                        String message2 = getTypeName() + " s2s request ad expired or already show";
                        if (LogUtil.isLoggable("CartySDK")) {
                            Log.i("CTBaseAdManager", message2);
                        }
                        // The expired or shown ad stays in the field, but this load fails with
                        // 20006.
                        failLoad(new CTAdError(20006, "ad expired or already show"));
                    }
                } else {
                    // A different adm string drops the held ad before a new counted request
                    // starts.
                    ad = null;
                    // 不存在缓存，去请求
                    addRequestRecord();
                }
            } else {
                ad = null;
                addRequestRecord();
            }
            return;
        }

        // This local shadows the field for the non-s2s checks; the cache-hit path below writes the
        // field itself.
        BaseAdImpl ad = this.ad;
        boolean hasValidAd = ad != null && !AdViewUtil.isAdExpired(ad.bid) && !ad.shown.get();
        if (hasValidAd) {
            loading.set(false);
            ThreadManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
            scheduleLoad();
        }

        if (hasValidAd) {
            String message2 = getTypeName() + " request hasValidAd";
            if (LogUtil.isLoggable("CartySDK")) {
                Log.i("CTBaseAdManager", message2);
            }
        } else {
            // Consulted only when the held ad is missing, expired or shown; a hit becomes the held
            // ad and settles like a reuse.
            BaseAdImpl cachedAd = obtainCachedAd();
            if (cachedAd != null) {
                this.ad = cachedAd;
                loading.set(false);
                ThreadManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
                scheduleLoad();

                String message2 = getTypeName() + " request hasCachedAd";
                if (LogUtil.isLoggable("CartySDK")) {
                    Log.i("CTBaseAdManager", message2);
                }
            } else {
                SingletonCache cache = SingletonCache.getInstance();
                boolean isLimitReached = false;
                // For example, three counted requests with no timeouts leave the count at 3, so a
                // fourth load fails with 20008 and sends no request.
                if (!TextUtils.isEmpty(placementId) && cache.requestCounts.containsKey(placementId)) {
                    AtomicInteger count = (AtomicInteger) cache.requestCounts.get(placementId);
                    if (count != null && count.get() >= 3) {
                        isLimitReached = true;
                    }
                }
                if (isLimitReached) {
                    failLoad(new CTAdError(20008, "Request is too frequent. Please try again later."));
                }

                if (isLimitReached) {
                    String message2 = getTypeName() + " request limit";
                    if (LogUtil.isLoggable("CartySDK")) {
                        Log.i("CTBaseAdManager", message2);
                    }
                } else {
                    addRequestRecord();
                }
            }
        }
    }

    /**
     * Each call posts a new RunnableDispatcher with code 2 to the main thread.
     */
    public void scheduleLoad() {
        ThreadManager.getInstance().runOnMainThread(new RunnableDispatcher(this, 2));
    }

    public final void notifyLoaded() {
        ICTAdLoadListener listener = adLoadListener;
        if (listener != null) {
            BaseAdImpl currentAd = ad;
            // Passes the held ad's baseAd, or null when no ad is held.
            listener.onLoaded(currentAd != null ? currentAd.baseAd : null);
        }
    }

    public final void notifyLoadFailed(CTAdError error) {
        ICTAdLoadListener listener = adLoadListener;
        if (listener != null) {
            listener.onLoadFailed(error);
        }
    }

    /**
     * The flag is reset and the timeout cancelled before the error is posted, so load may be
     * called again as soon as this returns.
     */
    public final void failLoad(CTAdError error) {
        loading.set(false);
        ThreadManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
        postFailure(error);
    }

    /**
     * The placement count is lowered first, so a timed-out request no longer counts toward the
     * limit of 3; the load then fails with 20004.
     */
    public final void onLoadTimeout() {
        removeRequestRecord();
        failLoad(new CTAdError(20004, "ad load timeout"));
    }

    public final void loadInBackground() {
        ThreadManager manager = ThreadManager.getInstance();
        RunnableDispatcher task = new RunnableDispatcher(this, 1);
        // Runs RunnableDispatcher code 1 on the shared cached executor instead of the caller's
        // thread.
        manager.cachedExecutor.execute(task);
    }

    public final void removeRequestRecord() {
        SingletonCache cache = SingletonCache.getInstance();
        String key = placementId;
        synchronized (cache) {
            if (!TextUtils.isEmpty(key) && cache.requestCounts.containsKey(key)) {
                AtomicInteger count = (AtomicInteger) cache.requestCounts.get(key);
                // A count is decremented only while above 0, so it never goes negative. This locks
                // the cache instance, the same lock addRequestRecord takes.
                if (count != null && count.get() > 0) {
                    String message = "removeRequest, placementId: " + key + ", count: " + count.decrementAndGet();
                    if (LogUtil.isLoggable("CartySDK")) {
                        Log.i("CTAdRecorder", message);
                    }
                }
            }
        }
    }

    public final boolean isReady() {
        BaseAdImpl currentAd = ad;
        return currentAd != null && currentAd.isReady();
    }

    /**
     * The first request for a placement creates the counter at 0 and raises it to 1. An empty
     * placementId skips counting, but the delegate load still runs.
     */
    public final void addRequestRecord() {
        SingletonCache cache = SingletonCache.getInstance();
        String key = placementId;
        synchronized (cache) {
            if (!TextUtils.isEmpty(key)) {
                if (!cache.requestCounts.containsKey(key)) {
                    cache.requestCounts.put(key, new AtomicInteger(0));
                }
                AtomicInteger count = (AtomicInteger) cache.requestCounts.get(key);
                if (count != null) {
                    String message = "addRequest, placementId: " + key + ", count: " + count.incrementAndGet();
                    if (LogUtil.isLoggable("CartySDK")) {
                        Log.i("CTAdRecorder", message);
                    }
                }
            }
        }
        // createDelegate must return an AbstractAdLoader, as the cast below needs. Results come
        // back through a LoadListenerAdapter wrapping this manager.
        IAdLoader delegate = createDelegate();
        LoadListenerAdapter bus = new LoadListenerAdapter(this);
        ((AbstractAdLoader) delegate).load(bus);
    }

    public abstract BaseAdImpl obtainCachedAd();

    public final void onC2SBiddingFailed(String winnerPlacementId, Map extras) {
        BaseAdImpl currentAd = ad;
        if (currentAd != null) {
            currentAd.onC2SBiddingFailed(winnerPlacementId, extras);
        }
        // After the loss is forwarded, the ad is dropped so the next load cannot reuse it.
        this.ad = null;
    }

    /**
     * Unlike the failure path, a win keeps the held ad.
     */
    public final void onC2SBiddingSuccess(String loserPlacementId, Map extras) {
        BaseAdImpl currentAd = ad;
        if (currentAd != null) {
            currentAd.onC2SBiddingSuccess(loserPlacementId, extras);
        }
    }

    public abstract IAdLoader createDelegate();

    public abstract String getTypeName();

    public final void postFailure(CTAdError error) {
        // The error reaches the main thread inside a DelayedShowTask with code 19 bound to this
        // manager.
        ThreadManager.getInstance().runOnMainThread(new DelayedShowTask(19, this, error));
    }
}

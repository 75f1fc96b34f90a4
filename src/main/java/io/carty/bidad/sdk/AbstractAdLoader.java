/*
 * Loads one ad for a placement and delivers a single success or failure result to an
 * AdLoadListener. load() runs one of two paths. If the request carries ad markup, it decrypts that
 * markup and parses it with handleBidResponse. Otherwise it starts a network bid request through a
 * listener that wraps this loader. A parsed response keeps only the first bid of the first seat,
 * which is checked for markup and expiry, and dispatchAd then branches on the bid's mtype, either
 * fetching a resource under a 60-second timeout or reporting loaded at once. The public fields
 * carry the response, bid, config and tracker between these steps, and callbackCalled lets only
 * the first outcome through.
 */
package io.carty.bidad.sdk;

import app.events.TaskRunner;
import app.ui.listeners.DelayedActionTask;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.carty.bidad.sdk.internal.FrequencyManager;
import io.carty.bidad.sdk.internal.common.util.AESUtil;
import io.carty.bidad.sdk.internal.network.api.CTBidResponse;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import io.carty.bidad.sdk.openapi.CTAdError;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AbstractAdLoader implements IAdLoader {
   public long loadStartTime;
   public String requestId;
   public AdLoadListener loadListener;
   public ICTAd ad;
   public BaseAdImpl adCallback;
   public String requestLogText;
   public CTBidResponse bidResponse;
   public CTPayloadInfo payload;
   public CTPayloadInfo.SeatBid.Bid bid;
   public CTAdConfInfo adConf;
   public JsonObject responseContext;
   public AdInfo2 trackInfo;
   public CTAdmNativeInfo nativeInfo;
   public AdRenderState resource;
   public CTAdmNativeInfo.Asset.Img mainImage;
   public AdEventTracker eventTracker;
   /**
    * Set when there is no resource to fetch, either for mtype 1 or for a native ad with an empty
    * resource url.
    */
   public boolean noResourceUrl;
   public boolean directReady;
   /**
    * Gate shared by onAdLoaded and onAdLoadFailed: the first to flip it from false to true
    * reports, and every later call only logs.
    */
   public final AtomicBoolean callbackCalled;
   public final CTAdRequest request;
   public String placementId;
   public boolean isBidLoad;
   public String admString;
   /**
    * True when the request has non-empty markup, which makes load() take the decrypt path instead
    * of a network request.
    */
   public boolean isS2s;
   public final String logTag;
   /**
    * Pending timeout runnables keyed by requestId, guarded by this object's monitor in
    * scheduleTimeout and cancelTimeout.
    */
   public final HashMap timeoutTasks;

   /**
    * Derives the placement, load mode and markup from the request; a null request leaves them at
    * their defaults and is rejected later in load().
    */
   public AbstractAdLoader(CTAdRequest p_request) {
      this.callbackCalled = new AtomicBoolean(false);
      this.request = p_request;
      if (this.request != null) {
         this.placementId = this.request.getPlacementId();
         this.isBidLoad = this.request.getLoadType() == 1;
         this.admString = this.request.getAdmString();
         this.isS2s = !TextUtils.isEmpty(this.admString);
         if (this.adCallback != null) {
            this.adCallback.readRequest(this.request);
         }
      }

      // getLogPrefix is called from this constructor before any subclass constructor body runs, so
      // it must not read subclass fields; for example, a prefix "Native" becomes "Native s2s" in
      // markup mode.
      this.logTag = this.getLogPrefix().concat(this.isS2s ? " s2s" : "");
      this.timeoutTasks = new HashMap();
   }

   public abstract String getLogPrefix();

   public abstract int getAdType();

   public abstract void startLoad();

   /**
    * Each call makes a new requestId and tracker and resets the load start time used later for the
    * load-duration report.
    */
   public final void load(AdLoadListener p_listener) {
      this.loadListener = p_listener;
      this.loadStartTime = System.currentTimeMillis();
      this.requestId = UUID.randomUUID().toString();
      this.requestLogText = " requestId:" + this.requestId + (this.request != null ? " placementId:" + this.request.getPlacementId() : "");
      this.eventTracker = new AdEventTracker(this.placementId, this.requestId, this.logTag);
      this.eventTracker.networkLoadStartTime = this.loadStartTime;
      this.eventTracker.flagState = this.isBidLoad;
      // The impression-limit check runs before any network or parsing work, with no ad config yet;
      // a hit reports the load start and then fails with tracker code 3.
      boolean main = FrequencyManager.getInstance().isPlacementImpLimit(this.placementId, (CTAdConfInfo)null, this.logTag);
      if (main) {
         if (this.eventTracker != null) {
            this.eventTracker.reportAdLoadStart();
         }

         this.onAdLoadFailed(new CTAdError(20002, "placement imp limit"), 3);
      }

      if (!main) {
         if (this.isS2s) {
            try {
               // An empty decrypt result fails with 20007. Any throwable from here on, including
               // those raised later inside handleBidResponse or dispatchAd, is caught below and
               // reported as a parse error.
               String decrypted = AESUtil.decrypt(this.admString);
               CartyLog.logInfo("loadS2SAd", this.logTag + " decryptAdmString:" + decrypted);
               if (TextUtils.isEmpty(decrypted)) {
                  CTAdError error = new CTAdError(20007, "s2s admString decrypt error");
                  if (this.eventTracker != null) {
                     this.eventTracker.reportAdLoadStart();
                  }

                  this.fail(error);
                  return;
               }

               this.handleBidResponse(decrypted);
            } catch (Throwable e) {
               e.printStackTrace();
               CTAdError error = new CTAdError(20007, "parseS2SAd error");
               if (this.eventTracker != null) {
                  this.eventTracker.reportAdLoadStart();
               }

               this.fail(error);
            }
         } else {
            // The load start is reported before validation, so each validation failure below is
            // recorded after a start event.
            if (this.eventTracker != null) {
               this.eventTracker.reportAdLoadStart();
            }

            if (this.request == null) {
               this.onAdLoadFailed(new CTAdError(20000, "CTAdRequest params is invalid"), 2);
            } else if (TextUtils.isEmpty(this.request.getPlacementId())) {
               this.onAdLoadFailed(new CTAdError(20001, "placementId is empty"), 2);
            } else {
               // With no network the loader fails before building any request.
               boolean sst = DeviceUtil.isNetworkConnected(DeviceInfo2.getInstance().getContext());
               if (!sst) {
                  this.onAdLoadFailed(new CTAdError(20003, "network is not connection"), 2);
               } else {
                  AdEventTracker tracker = this.eventTracker;
                  if (tracker != null) {
                     String startLog = tracker.logTag + " networkLoadStart" + tracker.logSuffix;
                     if (CartyLog.isDebugEnabled()) {
                        Log.d("CTEvent", startLog);
                     }

                     // Saves event 210 before the bid request is sent.
                     AdEventTracker.saveEvent(tracker.createEvent(210), tracker.logTag);
                  }

                  (new ZoomUpdateListener()).requestAd(this.request, this.getAdType(), this.requestId, new AdLoadListener2(this));
               }
            }
         }
      }

   }

   /**
    * Parses a raw bid response and returns true only when the first bid has markup, the network is
    * up and the bid has not expired. Each failure goes through reportFailure with its own tracker
    * code: 2 for no fill, 7 for no network, 25 for expired. A malformed JSON string makes Gson
    * throw, and this method does not catch it.
    */
   public final boolean checkBidResponse(String p_str) {
      long now = System.currentTimeMillis();
      this.bidResponse = (CTBidResponse)(new Gson()).fromJson(p_str, CTBidResponse.class);
      if (this.bidResponse != null) {
         // A positive server timestamp replaces the local clock as the base for the bid's expiry
         // time.
         if (this.bidResponse.getTimestamp() > 0L) {
            now = this.bidResponse.getTimestamp();
         }

         this.payload = this.bidResponse.getPayload();
         this.adConf = this.bidResponse.getAdconf();
         this.responseContext = this.bidResponse.getContext();
         if (this.eventTracker != null && this.bidResponse != null) {
            this.eventTracker.context = this.bidResponse.getContext();
         }
      }

      FrequencyManager frequencyManager = FrequencyManager.getInstance();
      if (!TextUtils.isEmpty(this.placementId) && this.adConf != null) {
         try {
            // Stores the response config per placement so later impression-limit checks can use
            // it.
            frequencyManager.adConfMap.put(this.placementId, this.adConf);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      // Only the first seat and its first bid are considered; any other bids are ignored.
      if (this.payload != null && this.payload.getSeatBid() != null && !this.payload.getSeatBid().isEmpty() && ((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid() != null && !((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid().isEmpty()) {
         this.bid = (CTPayloadInfo.SeatBid.Bid)((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid().get(0);
         if (this.bid != null && !TextUtils.isEmpty(this.bid.getAdm())) {
            int exp = this.bid.getExp();
            if (exp > 0) {
               // The expiry is in seconds; for example, exp 300 with a base time of 1,000,000 ms
               // gives endTime 1,300,000 ms.
               this.bid.endTime = (long)exp * 1000L + now;
               CartyLog.logInfo(this.logTag + " expired mLoadStartTime:" + now + " exp:" + exp);
            }

            boolean sst = DeviceUtil.isNetworkConnected(DeviceInfo2.getInstance().getContext());
            if (sst) {
               boolean isExpired = AdViewUtil.isAdExpired(this.bid);
               if (isExpired) {
                  this.reportFailure(new CTAdError(20006, "ad expired"), 25);
                  return false;
               } else {
                  return true;
               }
            } else {
               this.reportFailure(new CTAdError(20003, "network is not connection"), 7);
               return false;
            }
         } else {
            this.reportFailure(new CTAdError(20002, "no fill\uff0cadm is null"), 2);
            return false;
         }
      } else {
         this.reportFailure(new CTAdError(20002, "no fill, adInfo is null"), 2);
         return false;
      }
   }

   /**
    * Sends error notification "402" with trackInfo, then fails the load with 20004.
    */
   public final void onParseTimeout() {
      UrlTrackingUtils.sendErrorNotification("402", this.trackInfo);
      this.fail(new CTAdError(20004, "ad parse timeout"));
   }

   /**
    * Removes the pending timeout for the current requestId under the same lock that
    * scheduleTimeout uses, then posts task kind 0 to the main thread.
    */
   public final void cancelTimeout() {
      synchronized (this) {
         Runnable runnable = (Runnable)this.timeoutTasks.get(this.requestId);
         if (runnable != null) {
            ThreadManager.getInstance().mainHandler.removeCallbacks(runnable);
         }

         this.timeoutTasks.remove(this.requestId);
      }

      ThreadManager.getInstance().runOnMainThread(new DelayedActionTask(this, 0));
   }

   /**
    * Records parse event 230 and adds a mismatch message when the response ad type differs from
    * getAdType(). It then rechecks the impression limit with the response config and branches on
    * mtype. The bid field must already be set, because it is read without a null check.
    */
   public final void dispatchAd() {
      if (this.eventTracker != null) {
         String inconsistency = "";
         if (this.adConf != null) {
            int uid = this.adConf.getAd_type();
            int imp = this.getAdType();
            if (uid != imp) {
               inconsistency = StringConcat.Ints.join(imp, uid, "sdk request adType and response adType are inconsistent sdkAdType:", " response adType:");
            }
         }

         AdEventTracker tracker = this.eventTracker;
         String parseLog = tracker.logTag + " parseAd" + tracker.logSuffix;
         if (CartyLog.isDebugEnabled()) {
            Log.d("CTEvent", parseLog);
         }

         AdEventRequest event = tracker.createEvent(230);
         event.setStatus(1);
         if (!TextUtils.isEmpty(inconsistency)) {
            event.setMessage(inconsistency);
         }

         AdEventTracker.saveEvent(event, tracker.logTag);
      }

      // This second impression-limit check uses the ad config from the response, so it can reject
      // a placement that passed the first check in load().
      boolean n = FrequencyManager.getInstance().isPlacementImpLimit(this.placementId, this.adConf, this.logTag);
      if (n) {
         this.onAdLoadFailed(new CTAdError(20002, "placement imp limit"), 3);
      }

      if (!n) {
         // For mtype 2 the markup itself is submitted; the 60-second timeout is armed first and
         // the callback is given the submit time.
         if (this.bid.getMtype() == 2) {
            String r = this.bid.getAdm();
            this.scheduleTimeout();
            long l = System.currentTimeMillis();
            NativeAdHelper.submitAdTask(r, new VastConfigCallback(this, l), this.bid.getCrid(), DeviceInfo2.getInstance().getContext());
         } else if (this.bid.getMtype() == 4) {
            try {
               // For mtype 4 the markup must be JSON holding a "native" object, which Gson maps to
               // CTAdmNativeInfo.
               JSONObject logExtra = (new JSONObject(this.bid.getAdm())).optJSONObject("native");
               if (logExtra == null || TextUtils.isEmpty(logExtra.toString())) {
                  this.fail(new CTAdError(20002, "no fill\uff0cadm parse error"));
                  return;
               }

               this.nativeInfo = (CTAdmNativeInfo)(new Gson()).fromJson(logExtra.toString(), CTAdmNativeInfo.class);
               // Take the image of asset 201, else the image of asset 203
               CTAdmNativeInfo.Asset.Img img = null;
               if (this.nativeInfo != null) {
                  ArrayList<CTAdmNativeInfo.Asset> assets = this.nativeInfo.getAssets();
                  // A null asset list throws here, and the catch below reports it as an adm parse
                  // error.
                  for (CTAdmNativeInfo.Asset asset : assets) {
                     if (201 == asset.getId() && asset.getImg() != null) {
                        img = asset.getImg();
                        break;
                     }
                  }

                  if (img == null) {
                     for (CTAdmNativeInfo.Asset asset : assets) {
                        if (203 == asset.getId() && asset.getImg() != null) {
                           img = asset.getImg();
                           break;
                        }
                     }
                  }
               }

               this.mainImage = img;
               // mainImage is assigned even when this check then fails the load.
               if (this.nativeInfo == null || this.nativeInfo.getAssets().isEmpty()) {
                  this.fail(new CTAdError(20002, "no fill, native is null"));
                  return;
               }

               AdRenderState nativeResource = NativeAdHelper.convertNativeInfo(this.nativeInfo);
               this.resource = nativeResource;
               if (this.resource == null) {
                  this.fail(new CTAdError(20002, "no fill, parse assets no matched resource"));
                  return;
               }

               // An empty HTTP method on the resource defaults to GET.
               if (TextUtils.isEmpty(nativeResource.httpMethod)) {
                  this.resource.httpMethod = "GET";
               }

               NativeAdHelper.fillTrackers(this.bid, this.nativeInfo);
               String url = this.resource.url;
               // A native ad with no resource url is ready at once, with no fetch and no timeout.
               if (TextUtils.isEmpty(url)) {
                  this.noResourceUrl = true;
                  this.notifyLoaded();
               } else {
                  this.scheduleTimeout();
                  long loadStartNs = System.currentTimeMillis();
                  NativeAdHelper.submitAdTask(url, new VastConfigCallback(this, loadStartNs), this.bid.getCrid(), DeviceInfo2.getInstance().getContext());
               }
            } catch (Throwable e) {
               this.fail(new CTAdError(20002, "no fill\uff0cException,adm parse error"));
            }
         } else if (this.bid.getMtype() == 1) {
            this.noResourceUrl = true;
            this.directReady = true;
            this.notifyLoaded();
         } else {
            this.fail(new CTAdError(20007, "ad type error"));
         }
      }

   }

   /**
    * Posts timeout task kind 1 on the main handler after 60000 ms (60 s) and keeps it under
    * requestId. A second call under the same requestId replaces the stored task, so cancelTimeout
    * then removes only the latest one.
    */
   public final synchronized void scheduleTimeout() {
      DelayedActionTask task = new DelayedActionTask(this, 1);
      ThreadManager.getInstance().mainHandler.postDelayed(task, 60000L);
      this.timeoutTasks.put(this.requestId, task);
   }

   /**
    * Fails the load first (loss notice plus tracker code 2 for the load end), then reports the
    * network load end with the caller's code.
    */
   public final void reportFailure(CTAdError p_error, int p_errorCode) {
      this.fail(p_error);
      if (this.eventTracker != null) {
         this.eventTracker.reportNetworkLoadEnd(p_errorCode, p_error.getErrorMsg());
      }

   }

   /**
    * Posts task kind 2 to the main thread instead of calling the listener here.
    */
   public final void notifyLoaded() {
      ThreadManager.getInstance().runOnMainThread(new DelayedActionTask(this, 2));
   }

   /**
    * Sends a loss notification for the current bid, which may still be null on early failures,
    * then fails with tracker code 2.
    */
   public final void fail(CTAdError p_error) {
      UrlTrackingUtils.sendLossNotification(this.bid, this.eventTracker, 1);
      this.onAdLoadFailed(p_error, 2);
   }

   /**
    * Hands the listener adCallback, not the ICTAd passed in, which is only stored.
    */
   public final void setAd(ICTAd p_ad) {
      this.ad = p_ad;
      if (this.loadListener != null) {
         this.loadListener.onLoaded(this.adCallback);
      }

   }

   /**
    * Parses a decrypted response, adopts its bid id as requestId, and checks that both the
    * placement and the SDK uid match before reading the bid. It then checks expiry and calls
    * dispatchAd. Parse errors are swallowed, so on a fresh loader bidResponse and payload stay
    * null and the call ends in the "adInfo is null" failure.
    */
   public final void handleBidResponse(String p_str) {
      long now = System.currentTimeMillis();

      try {
         this.bidResponse = (CTBidResponse)(new Gson()).fromJson(p_str, CTBidResponse.class);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if (this.bidResponse != null) {
         if (this.bidResponse.getTimestamp() > 0L) {
            now = this.bidResponse.getTimestamp();
         }

         this.payload = this.bidResponse.getPayload();
         this.adConf = this.bidResponse.getAdconf();
         this.responseContext = this.bidResponse.getContext();
         FrequencyManager frequencyManager = FrequencyManager.getInstance();
         if (!TextUtils.isEmpty(this.placementId) && this.adConf != null) {
            try {
               frequencyManager.adConfMap.put(this.placementId, this.adConf);
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         if (this.payload != null && !TextUtils.isEmpty(this.payload.getBidid())) {
            // Replacing requestId here, before dispatchAd, means tracker events and timeout keys
            // both use the response's bid id.
            this.requestId = this.payload.getBidid();
            this.requestLogText = " requestId:" + this.requestId + (this.request != null ? " placementId:" + this.request.getPlacementId() : "");
         }

         if (this.eventTracker != null) {
            this.eventTracker.requestId = this.requestId;
            this.eventTracker.logSuffix = " requestId:" + this.eventTracker.requestId + " placementId:" + this.eventTracker.placementId;
            if (this.bidResponse != null) {
               this.eventTracker.context = this.bidResponse.getContext();
            }
         }

         // A response config for another placement is rejected; a response with no config skips
         // this check.
         if (this.adConf != null && !TextUtils.equals(this.placementId, this.adConf.getPlacement_uid())) {
            CTAdError error = new CTAdError(20007, "s2s placementId not match");
            if (this.eventTracker != null) {
               this.eventTracker.reportAdLoadStart();
            }

            this.fail(error);
            return;
         }

         // Use the cached sdk uid, else read it from preferences or create and store a new one
         String sdkUid;
         // The uid is cached in a static field; locking on the DeviceInfo2 instance makes
         // concurrent loaders share one read or creation.
         synchronized (DeviceInfo2.getInstance()) {
            if (!TextUtils.isEmpty(DeviceInfo2.sdkUid)) {
               sdkUid = DeviceInfo2.sdkUid;
            } else {
               PrefsStore store = PrefsStore.getInstance();
               String storedUid;
               if (TextUtils.isEmpty("Y3Rfa2V5X3Nka191aWQ=")) {
                  storedUid = "";
               } else {
                  storedUid = "";
                  if (TextUtils.isEmpty("Y3Rfa2V5X3Nka191aWQ=")) {
                     TextUtils.isEmpty("");
                     storedUid = "";
                  } else {
                     SharedPreferences preferences = store.prefs;
                     if (preferences != null) {
                        storedUid = preferences.getString("Y3Rfa2V5X3Nka191aWQ=", "");
                     }
                  }
               }

               DeviceInfo2.sdkUid = storedUid;
               // When nothing is stored, a random UUID is created and persisted so later loads
               // reuse it.
               if (TextUtils.isEmpty(storedUid)) {
                  DeviceInfo2.sdkUid = UUID.randomUUID().toString();
                  PrefsStore.getInstance().putString("Y3Rfa2V5X3Nka191aWQ=", DeviceInfo2.sdkUid);
               }

               sdkUid = DeviceInfo2.sdkUid;
            }
         }

         CTSdkInfo sdkInfo = this.bidResponse.getSdk();
         // The check is skipped when the response has no SDK info or the local uid is empty.
         if (sdkInfo != null && !TextUtils.isEmpty(sdkUid) && !TextUtils.equals(sdkUid, sdkInfo.getSdk_uid())) {
            CTAdError error = new CTAdError(20007, "s2s sdkUid not match");
            if (this.eventTracker != null) {
               this.eventTracker.reportAdLoadStart();
            }

            this.fail(error);
            return;
         }
      }

      // Every path that reaches this point reports the load start, including when parsing produced
      // no response.
      if (this.eventTracker != null) {
         this.eventTracker.reportAdLoadStart();
      }

      if (this.payload != null && this.payload.getSeatBid() != null && !this.payload.getSeatBid().isEmpty() && ((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid() != null && !((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid().isEmpty()) {
         this.bid = (CTPayloadInfo.SeatBid.Bid)((CTPayloadInfo.SeatBid)this.payload.getSeatBid().get(0)).getBid().get(0);
         if (this.bid != null && !TextUtils.isEmpty(this.bid.getAdm())) {
            int exp = this.bid.getExp();
            if (exp > 0) {
               this.bid.endTime = (long)exp * 1000L + now;
               CartyLog.logInfo(this.logTag + " expired mLoadStartTime:" + now + " exp:" + exp);
            }

            // Unlike checkBidResponse, this path does not recheck the network before dispatching.
            boolean isExpired1 = AdViewUtil.isAdExpired(this.bid);
            if (isExpired1) {
               this.fail(new CTAdError(20006, "ad expired"));
            } else {
               this.dispatchAd();
            }

         } else {
            this.fail(new CTAdError(20002, "no fill\uff0cadm is null"));
         }
      } else {
         this.fail(new CTAdError(20002, "no fill, adInfo is null"));
      }
   }

   /**
    * Only the first outcome passes the gate; it reports success with the elapsed milliseconds and
    * posts task 18 with the ad to the main thread.
    */
   public final void onAdLoaded(ICTAd p_ad) {
      if (this.callbackCalled.compareAndSet(false, true)) {
         CartyLog.logDebug(StringBuilderUtil.appendAll(new StringBuilder(), this.logTag, " adLoadEnd status success"), this.requestLogText);
         if (this.eventTracker != null) {
            // The elapsed time is cast to int, which stays exact for loads shorter than about 24
            // days.
            this.eventTracker.reportAdLoadEnd(1, (int)(System.currentTimeMillis() - this.loadStartTime), null);
         }

         ThreadManager.getInstance().runOnMainThread(new TaskRunner(18, this, p_ad));
         return;
      }

      String message = this.logTag + "ad load success but already callback " + this.requestLogText;
      if (CartyLog.isDebugEnabled()) {
         Log.e("CartySDK", message);
      }

   }

   /**
    * Shares the gate with onAdLoaded, so a failure after a success, or a second failure, is only
    * logged; p_errorCode goes to the tracker, and task 17 is posted with the error.
    */
   public final void onAdLoadFailed(CTAdError p_error, int p_errorCode) {
      if (this.callbackCalled.compareAndSet(false, true)) {
         String detail = " code:" + p_error.getErrorCode() + " errorMsg:" + p_error.getErrorMsg();
         CartyLog.logDebug(this.logTag + "adLoadEnd status fail" + detail, this.requestLogText);
         if (this.eventTracker != null) {
            this.eventTracker.reportAdLoadEnd(p_errorCode, (int)(System.currentTimeMillis() - this.loadStartTime), p_error.getErrorMsg());
         }

         ThreadManager.getInstance().runOnMainThread(new TaskRunner(17, this, p_error));
         return;
      }

      String message = this.logTag + "ad load failed but already callback " + this.requestLogText;
      if (CartyLog.isDebugEnabled()) {
         Log.e("CartySDK", message);
      }

   }

   /**
    * This method has no gate of its own and forwards the error to the listener directly.
    */
   public final void notifyLoadFailed(CTAdError p_error) {
      if (this.loadListener != null) {
         this.loadListener.onLoadFailed(p_error);
      }

   }
}

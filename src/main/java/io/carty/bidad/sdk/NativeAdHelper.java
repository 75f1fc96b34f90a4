/*
 * Static helpers for native and video ads. They map a parsed native payload to render fields, copy
 * its click and impression trackers into a bid's extension lists, and gather click URLs in a fixed
 * order. They also start VAST work, either as a dispatched task on the main thread or as an
 * asynchronous aggregation through a new downloader.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;

import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import app.dispatch3.TaskDispatcher;

import java.util.ArrayList;

/**
 * Helper class for native ad logic.
 */
public abstract class NativeAdHelper {

    /**
     * Submit a VAST config task.
     */
    public static void submitAdTask(String reqId, VastConfigCallback callback, String adm, Context context) {
        // The task is built with type 6 and handed to the main thread runner rather than run on
        // the calling thread.
        ThreadManager.getInstance().runOnMainThread(new TaskDispatcher(
            6, reqId, callback, adm, context));
    }

    /**
     * Start VAST aggregation.
     */
    public static void aggregateVast(boolean flag, String xml, VastDownloadListener listener, String adm, Context context) {
        // The downloader holds the application context from DeviceInfo2, while the task also
        // receives the application context of the passed context.
        Context appContext = DeviceInfo2.getInstance().getContext();
        Preconditions.checkNotNull(appContext, "context cannot be null", "");
        VastDownloader manager = new VastDownloader(flag, appContext);
        Preconditions.checkNotNull(listener, "vastManagerListener cannot be null", "");
        Preconditions.checkNotNull(context, "context cannot be null", "");
        // Only one aggregation per downloader
        if (manager.task == null) {
            manager.listener = listener;
            VastAggregateTask task = manager.task = new VastAggregateTask(manager, manager.flag, manager.appContext,
                    context.getApplicationContext());
            manager.adm = adm;
            try {
                // The XML is the task's only argument. If starting the task throws, the listener
                // receives a null config at once.
                AsyncTaskHelper.execute(task, new String[]{xml});
            } catch (Exception e) {
                CartyLog.error("Failed to aggregate vast xml" + e);
                ((VastConfigCallback) manager.listener).onVastConfigLoaded(null);
            }
        }
    }

    /**
     * Convert native info to render state.
     */
    public static AdRenderState convertNativeInfo(CTAdmNativeInfo info) {
        if (info == null) {
            return null;
        }

        // Fields that no asset matches keep their defaults.
        AdRenderState renderInfo = new AdRenderState();
        ArrayList<CTAdmNativeInfo.Asset> assets = info.getAssets();
        // Each asset fills one field chosen by its numeric id, and a later asset with the same id
        // overwrites an earlier one. For example, two id 100 titles leave the second title.
        // Unknown ids fill nothing.
        for (CTAdmNativeInfo.Asset asset : assets) {
            if (100 == asset.getId()) {
                // continue skips the whole asset when its sub-object is missing, including the
                // link handling below.
                if (asset.getTitle() == null) continue;
                renderInfo.title = asset.getTitle().getText();
            } else if (203 == asset.getId()) {
                if (asset.getImg() == null) continue;
                renderInfo.imageUrl = asset.getImg().getUrl();
            } else if (402 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.description = asset.getData().getValue();
            } else if (412 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.sponsor = asset.getData().getValue();
            } else if (300 == asset.getId()) {
                if (asset.getVideo() == null) continue;
                renderInfo.url = asset.getVideo().getVasttag();
            } else if (403 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.callToAction = asset.getData().getValue();
            } else if (404 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.rating = asset.getData().getValue();
            } else if (401 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.price = asset.getData().getValue();
            } else if (201 == asset.getId()) {
                if (asset.getImg() == null) continue;
                renderInfo.iconUrl = asset.getImg().getUrl();
            } else if (202 == asset.getId()) {
                if (asset.getData() == null) continue;
                renderInfo.downloads = asset.getData().getValue();
            }

            // An asset link with a URL or a fallback is copied into the payload's link, or into a
            // new link object when the payload has none.
            if (asset.getLink() != null && (!TextUtils.isEmpty(asset.getLink().getUrl())
                    || !TextUtils.isEmpty(asset.getLink().getFallback()))) {
                CTAdmNativeInfo.Link link = info.getLink();
                if (null == link) {
                    link = new CTAdmNativeInfo.Link();
                }
                link.setClicktrackers(asset.getLink().getClicktrackers());
                link.setFallback(asset.getLink().getFallback());
                link.setUrl(asset.getLink().getUrl());
            }
        }
        return renderInfo;
    }

    /**
     * Fill trackers into bid object.
     */
    public static void fillTrackers(CTPayloadInfo.SeatBid.Bid bid, CTAdmNativeInfo info) {
        if (bid == null || info == null) {
            return;
        }

        // Creates the extension first so the tracker lists below can be appended to.
        if (bid.getExt() == null) {
            bid.setExt(new CTPayloadInfo.SeatBid.Bid.Ext());
        }

        if (info.getLink() != null) {
            ArrayList<String> clicktrackers = info.getLink().getClicktrackers();
            if (clicktrackers != null) {
                // Trackers are appended without removing duplicates, and empty URLs are skipped.
                for (String url : clicktrackers) {
                    if (!TextUtils.isEmpty(url)) {
                        bid.getExt().getClkurl().add(url);
                    }
                }
            }
        }

        if (info.getEventtrackers() != null) {
            ArrayList<CTAdmNativeInfo.EventTracker> eventTrackers = info.getEventtrackers();
            for (CTAdmNativeInfo.EventTracker tracker : eventTrackers) {
                // Only event trackers with event type 1 go to the impression list.
                if (tracker.getEvent() == 1 && !TextUtils.isEmpty(tracker.getUrl())) {
                    bid.getExt().getImpurl().add(tracker.getUrl());
                }
            }
        }

        // Plain impression tracker URLs are added after the event trackers.
        if (info.getImptrackers() != null) {
            ArrayList<String> imptrackers = info.getImptrackers();
            if (imptrackers != null) {
                for (String url : imptrackers) {
                    if (!TextUtils.isEmpty(url)) {
                        bid.getExt().getImpurl().add(url);
                    }
                }
            }
        }
    }

    /**
     * Collect click urls.
     */
    public static void collectClickUrls(CTAdmNativeInfo nativeInfo, AdRenderState renderInfo, ArrayList<String> clickUrls) {
        // URLs are appended in order: link URL, link fallback, then the ad info click URL, each
        // only when non-empty. Entries already in the caller's list are kept.
        if (nativeInfo != null) {
            CTAdmNativeInfo.Link link = nativeInfo.getLink();
            if (link != null) {
                if (!TextUtils.isEmpty(link.getUrl())) {
                    clickUrls.add(link.getUrl());
                }
                if (!TextUtils.isEmpty(link.getFallback())) {
                    clickUrls.add(link.getFallback());
                }
            }
        }
        if (renderInfo != null) {
            AdInfo2 adInfo = renderInfo.adInfo;
            if (adInfo != null && !TextUtils.isEmpty(adInfo.getClickUrl())) {
                clickUrls.add(renderInfo.adInfo.getClickUrl());
            }
        }
    }
}

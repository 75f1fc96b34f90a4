/*
 * Completion handler for a VAST download started by an AbstractAdLoader. It cancels the request's
 * pending timeout and reports the video-download result on the loader's event tracker. It copies
 * the VAST impression and click URLs into the bid's ext lists, so UrlTrackingUtils sends them with
 * the bid's own URLs. It then gives the config to the loader's resource and calls notifyLoaded on
 * every path, including a null config.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;

import java.util.ArrayList;

public final class VastConfigCallback implements VastDownloadListener {
    public boolean errorReported;
    public final AbstractAdLoader controller;
    /**
     * This value is passed to reportDownloadVideoEnd with the download result.
     */
    public final long startTime;

    public VastConfigCallback(final AbstractAdLoader controller, final long startTime) {
        this.controller = controller;
        this.startTime = startTime;
    }

    public final void onVastConfigLoaded(AdInfo2 vastConfig) {
        // cancel the pending timeout of this request
        synchronized (controller) {
            // Synchronizing on the controller guards timeoutTasks, which is keyed by requestId.
            // The entry is removed even when no runnable was stored.
            Runnable timeout = (Runnable) controller.timeoutTasks.get(controller.requestId);
            if (timeout != null) {
                final ThreadManager threadManager = ThreadManager.getInstance();
                threadManager.mainHandler.removeCallbacks(timeout);
            }
            controller.timeoutTasks.remove(controller.requestId);
        }

        // trackInfo is assigned even when the config is null.
        controller.trackInfo = vastConfig;
        // A missing config or media URL counts as failure: the VAST error URLs get code 401. The
        // code falls back to 2 and the message to a fixed text unless the config supplies its own.
        // The failure end is reported only when errorReported is true.
        if (vastConfig == null || TextUtils.isEmpty(vastConfig.getMediaUrl())) {
            UrlTrackingUtils.sendErrorNotification("401", vastConfig);
            int code = 2;
            String message = "vastVideoConfig is null";
            if (vastConfig != null) {
                if (vastConfig.errorCode > 0) {
                    code = vastConfig.errorCode;
                }
                if (!TextUtils.isEmpty(vastConfig.errorMessage)) {
                    message = vastConfig.errorMessage;
                }
            }
            if (controller.eventTracker != null) {
                if (errorReported) {
                    controller.eventTracker.reportDownloadVideoEnd(code, message, startTime);
                }
            }
        } else {
            // On success the code is 1 unless the download left a positive error code on the
            // config.
            int code = vastConfig.errorCode > 0 ? vastConfig.errorCode : 1;
            if (controller.eventTracker != null) {
                controller.eventTracker.reportDownloadVideoEnd(code, null, startTime);
            }
        }

        if (vastConfig != null) {
            //imp&click url save in Bid.ext
            if (controller.bid != null) {
                final CTPayloadInfo.SeatBid.Bid bid = controller.bid;
                // Ext is created on demand so the impurl and clkurl lists below have a holder.
                if (bid.getExt() == null) {
                    bid.setExt(new CTPayloadInfo.SeatBid.Bid.Ext());
                }
                ArrayList<TrackingUrl> trackingUrls = vastConfig.getImpressionUrls();
                for (TrackingUrl trackingUrl : trackingUrls) {
                    if (!TextUtils.isEmpty(trackingUrl.getUrl())) {
                        bid.getExt().getImpurl().add(trackingUrl.getUrl());
                    }
                }
                trackingUrls = vastConfig.getClickUrls();
                for (TrackingUrl trackingUrl : trackingUrls) {
                    if (!TextUtils.isEmpty(trackingUrl.getUrl())) {
                        bid.getExt().getClkurl().add(trackingUrl.getUrl());
                    }
                }
            }

            // This is set whenever a config arrived, whether or not it has a media URL.
            controller.noResourceUrl = true;
            if (controller.resource != null) {
                controller.resource.adInfo = vastConfig;
            }
        }
        controller.notifyLoaded();
    }
}

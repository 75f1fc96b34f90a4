/*
 * Static helpers that send a bid's tracking URLs (win nurl, impression burl and impurl, loss lurl,
 * click clkurl) and VAST error URLs. Each URL goes out as its own async TrackingRequester call.
 * Every sender merges the bid's top-level URL with the lists in its ext into a HashSet, so a URL
 * that appears in both places is sent once. Each URL is then expanded by replaceMacros. The
 * impression, loss and click senders save a start event on the AdEventTracker and give a
 * ResultDispatcher the URL count and the matching end-event handler below.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public abstract class UrlTrackingUtils {

    private static final String TAG = "CTUrlTracking";

    /**
     * 发送上报通知URL
     */
    public static void sendWinNotification(CTPayloadInfo.SeatBid.Bid seatBid) {
        if (seatBid == null || seatBid.alreadySendWin) {
            if (CartyLog.isLogEnabled()) {
                Log.i(TAG, "sendWinNotification alreadySendWin return");
            }
            return;
        }
        // The flag is set before any request goes out. A later call for the same bid returns early
        // even if this set turns out empty or the requests fail.
        seatBid.alreadySendWin = true;
        // Iteration order of the HashSet is unspecified, so the win URLs go out in no fixed order.
        HashSet<String> winUrlList = new HashSet<>();

        if (!TextUtils.isEmpty(seatBid.getNurl())) {
            winUrlList.add(seatBid.getNurl());
        }

        if (seatBid.getExt() != null && seatBid.getExt().getNurl() != null) {
            winUrlList.addAll(seatBid.getExt().getNurl());
        }

        String sizeInfo = "sendWinNotification list size:" + winUrlList.size();
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, sizeInfo);
        }
        for (String winUrl : winUrlList) {
            if (TextUtils.isEmpty(winUrl)) {
                continue;
            }
            // Win URLs get playhead 0, so [CONTENTPLAYHEAD] becomes 00:00:00.000. [ERRORCODE]
            // becomes 0, [ASSETURI] becomes empty and ${AUCTION_LOSS} becomes 0.
            String url = replaceMacros(winUrl, 0, "", "", 0);

            // The callback receives the raw template, not the expanded URL.
            UrlTrackingCallback callback = new UrlTrackingCallback(winUrl);
            TrackingRequester trackingRequester = new TrackingRequester();
            trackingRequester.sendAsync(url, callback);
        }
    }

    /**
     * 发送曝光通知URL
     */
    public static void sendImpressionNotification(CTPayloadInfo.SeatBid.Bid seatBid, AdInfo2 vastConfig,
                                                  AdEventTracker adTracker, final String assetUri) {
        // Unlike the win and loss paths, this method has no already-sent flag, so each call sends
        // every impression URL again.
        if (seatBid == null) {
            return;
        }
        HashSet<String> impUrlList = new HashSet<>();
        if (!TextUtils.isEmpty(seatBid.getBurl())) {
            impUrlList.add(seatBid.getBurl());
        }
        if (seatBid.getExt() != null && seatBid.getExt().getBurl() != null) {
            impUrlList.addAll(seatBid.getExt().getBurl());
        }

        // The impurl list also holds the VAST impression URLs that VastConfigCallback copies into
        // the bid's ext.
        if (seatBid.getExt() != null && seatBid.getExt().getImpurl() != null) {
            impUrlList.addAll(seatBid.getExt().getImpurl());
        }
        if (impUrlList.isEmpty()) {
            return;
        }
        String sizeInfo = "sendImpressionNotification list size:" + impUrlList.size();
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, sizeInfo);
        }
        // The start event is saved before any request is issued, so it is recorded before any
        // request can complete. A null tracker skips it.
        if (adTracker != null) {
            String eventInfo = adTracker.logTag + " showTrackingStart" + adTracker.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            AdEventTracker.saveEvent(adTracker.createEvent(420), adTracker.logTag);
        }
        // sendImpressionTrackingEnd does nothing when adTracker is null, so a null tracker is
        // accepted here.
        ResultDispatcher dispatcher = new ResultDispatcher(impUrlList.size(), adTracker,
                UrlTrackingUtils::sendImpressionTrackingEnd);
        for (final String impUrl : impUrlList) {
            if (TextUtils.isEmpty(impUrl)) {
                continue;
            }
            // The playhead comes from vastConfig when one is given, otherwise 0. The caller's
            // assetUri fills [ASSETURI].
            String url = replaceMacros(impUrl,
                    vastConfig != null ? vastConfig.playhead : 0, "", assetUri, 0);
            // Unlike the click path, this callback gets both the raw template and the expanded
            // URL.
            ImpressionNotificationCallback callback = new ImpressionNotificationCallback(impUrl, dispatcher, adTracker, url);
            TrackingRequester trackingRequester = new TrackingRequester();
            trackingRequester.sendAsync(url, callback);

        }

    }

    /**
     * 发送损失通知URL
     */
    public static void sendLossNotification(CTPayloadInfo.SeatBid.Bid seatBid, AdEventTracker adTracker,
                                            final int lossCode) {
        if (seatBid == null || seatBid.alreadySendLoss) {
            if (CartyLog.isLogEnabled()) {
                Log.i(TAG, "sendLossNotification bid is null or already send return");
            }
            return;
        }
        // The flag is set before the empty-list check, so a bid with no loss URLs is still marked
        // as sent.
        seatBid.alreadySendLoss = true;

        HashSet<String> losUrlList = new HashSet<>();

        if (!TextUtils.isEmpty(seatBid.getLurl())) {
            losUrlList.add(seatBid.getLurl());
        }
        if (seatBid.getExt() != null && seatBid.getExt().getLurl() != null) {
            losUrlList.addAll(seatBid.getExt().getLurl());
        }

        if (losUrlList.isEmpty()) {
            if (CartyLog.isLogEnabled()) {
                Log.i(TAG, "sendLossNotification losUrlList is empty return");
            }
            return;
        }

        if (adTracker != null) {
            String eventInfo = adTracker.logTag + " lossTrackingStart";
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            // The start event carries lossCode as its reason. The end event built in
            // sendLossTrackingEnd carries the same code.
            SdkEvent lossTrackingStartEvent = adTracker.createEvent(800);
            lossTrackingStartEvent.setReason(lossCode);
            AdEventTracker.saveEvent(lossTrackingStartEvent, adTracker.logTag);
        }

        // The lambda captures lossCode because the dispatcher's handler takes only the success
        // flag and the tracker.
        ResultDispatcher resultDispatcher = new ResultDispatcher(losUrlList.size(),
                adTracker, (success, tracker) -> sendLossTrackingEnd(lossCode, success, tracker));

        String sizeInfo = "sendLossNotification list size:" + losUrlList.size();
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, sizeInfo);
        }
        for (String losUrl : losUrlList) {
            if (TextUtils.isEmpty(losUrl)) {
                continue;
            }
            // value for the ${AUCTION_LOSS} macro
            int auctionLoss = 2;
            // For example, lossCode 1 expands ${AUCTION_LOSS} to 200, and any other code, such as
            // 3, expands it to 2.
            if (lossCode == 1) {
                auctionLoss = 200;
            }
            String url = replaceMacros(losUrl, 0, "", "", auctionLoss);

            LossNotificationCallback callback = new LossNotificationCallback(losUrl, resultDispatcher);
            TrackingRequester trackingRequester = new TrackingRequester();
            trackingRequester.sendAsync(url, callback);
        }
    }

    /**
     * 点击上报
     */
    public static void sendClickNotification(CTPayloadInfo.SeatBid.Bid seatBid, AdInfo2 vastConfig,
                                             AdEventTracker adTracker, final String assetUri) {
        if (seatBid == null) {
            return;
        }
        HashSet<String> clickUrlList = new HashSet<>();

        // Macros are expanded before insertion, so duplicates are matched on expanded URLs.
        // Because [CACHEBUSTING] draws new digits on each call, two identical templates containing
        // it both stay in the set. A null entry becomes "" and is skipped when sending.
        if (seatBid.getExt() != null && seatBid.getExt().getClkurl() != null) {
            for (String clickUrl : seatBid.getExt().getClkurl()) {
                clickUrlList.add(replaceMacros(clickUrl,
                        vastConfig != null ? vastConfig.playhead : 0, "", assetUri, 0));
            }
        }
        if (clickUrlList.isEmpty()) {
            return;
        }
        String sizeInfo = "sendClickNotification list size:" + clickUrlList.size();
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, sizeInfo);
        }
        if (adTracker != null) {
            String eventInfo = adTracker.logTag + " clickTrackingStart" + adTracker.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            AdEventTracker.saveEvent(adTracker.createEvent(520), adTracker.logTag);
        }

        ResultDispatcher dispatcher = new ResultDispatcher(clickUrlList.size(), adTracker,
                UrlTrackingUtils::sendClickTrackingEnd);
        for (final String clickUrl : clickUrlList) {
            if (TextUtils.isEmpty(clickUrl)) {
                continue;
            }

            // clickUrl is already expanded here, so the same string is both sent and given to the
            // callback.
            ClickNotificationCallback callback = new ClickNotificationCallback(clickUrl, dispatcher, adTracker);
            TrackingRequester trackingRequester = new TrackingRequester();
            trackingRequester.sendAsync(clickUrl, callback);
        }
    }

    /**
     * 播放过程中上报 URL
     */
    public static void sendVideoProgressNotification(String url, int playhead, String assetUri) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String info = "sendVideoProgressNotification list:" + url;
        if (CartyLog.isLogEnabled()) {
            Log.v(TAG, info);
        }
        // This call is fire-and-forget: the no-op listener ignores the outcome and no tracker
        // events are saved.
        String trackUrl = replaceMacros(url, playhead, "", assetUri, 0);
        NoOpUrlTrackingListener listener = new NoOpUrlTrackingListener();
        TrackingRequester trackingRequester = new TrackingRequester();
        trackingRequester.sendAsync(trackUrl, listener);
    }

    /*
     Replaces the macros ERRORCODE, CONTENTPLAYHEAD, CACHEBUSTING, ASSETURI, TIMESTAMP and ${AUCTION_LOSS}.
     */
    public static String replaceMacros(String url, int playhead, String errorCode, String assetUri, int auctionLoss) {
        // A null or empty url yields "", so callers never get null back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Macros are replaced one after another on the running string. A throw from an unguarded
        // step, such as String.replace with a null assetUri, jumps to the outer catch. The url is
        // then returned with only the macros before that step replaced.
        try {
            url = url.replace("[ERRORCODE]", TextUtils.isEmpty(errorCode) ? "0" : errorCode);

            try {
                //[CONTENTPLAYHEAD]
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                // DateFormat.format treats a Number as epoch milliseconds, so with GMT the
                // playhead reads as elapsed time. For example, 61500 becomes 00:01:01.500. HH is
                // the hour of the day, so 90000000 (25 hours) wraps to 01:00:00.000.
                final String data = sdf.format(Integer.valueOf(playhead));
                url = url.replace("[CONTENTPLAYHEAD]", data);
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
            }

            //[CACHEBUSTING] 8 random digits, the first one not zero
            Random localRandom = new Random();
            StringBuilder localStringBuilder = new StringBuilder();
            int i = 0;
            while (i < 8) {
                int k = localRandom.nextInt(10);
                String str = Integer.toString(k);
                if (localStringBuilder.length() == 0) {
                    // A zero drawn for the first digit is dropped without advancing i. The result
                    // is always 8 digits in the range 10000000 to 99999999; for example, draws 0,
                    // 4, 7 start the string with 47.
                    if (k <= 0) {
                        continue;
                    }
                    localStringBuilder.append(str);
                } else {
                    localStringBuilder.append(str);
                }
                i++;
            }
            url = url.replace("[CACHEBUSTING]", localStringBuilder.toString());

            //[ASSETURI]
            url = url.replace("[ASSETURI]", assetUri);

            //[TIMESTAMP]
            try {
                // This is the current UTC time with milliseconds and a literal Z. Locale.US keeps
                // the digits ASCII whatever the device locale.
                DateFormat tsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                tsFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                url = url.replace("[TIMESTAMP]", tsFormat.format(new Date()));
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
            }

            //auctionLoss
            url = url.replace("${AUCTION_LOSS}", String.valueOf(auctionLoss));
        } catch (Throwable err) {
            // Failures are only logged. The caller still receives url as far as it was expanded.
            err.printStackTrace();
            final String errMsg = "replaceVastMacro error msg:" + err.getMessage();
            if (CartyLog.isLogEnabled()) {
                Log.e(TAG, errMsg);
            }
        }
        return url;
    }

    /**
     * Saves event 430 with code 1 on success or 2 on failure. Both values pass the errorCode > 0
     * test, so the code is always set. Nothing happens when adTracker is null.
     */
    public static void sendImpressionTrackingEnd(final boolean impSuccess, AdEventTracker adTracker) {
        if (adTracker != null) {
            int errorCode = impSuccess ? 1 : 2;
            String eventInfo = adTracker.logTag + " showTrackingEnd code:" + errorCode + adTracker.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            SdkEvent showTrackingEndEvent = adTracker.createEvent(430);
            if (errorCode > 0) {
                showTrackingEndEvent.setCode(errorCode);
            }
            AdEventTracker.saveEvent(showTrackingEndEvent, adTracker.logTag);
        }
    }

    /**
     * Works like the impression end handler but saves event 810 and also carries lossCode as the
     * reason, matching the start event.
     */
    public static void sendLossTrackingEnd(final int lossCode, final boolean losSuccess, AdEventTracker adTracker) {
        if (adTracker != null) {
            int errorCode = losSuccess ? 1 : 2;
            String eventInfo = adTracker.logTag + " lossTrackingEnd code:" + errorCode + adTracker.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            SdkEvent lossTrackingEndEvent = adTracker.createEvent(810);
            lossTrackingEndEvent.setReason(lossCode);
            if (errorCode > 0) {
                lossTrackingEndEvent.setCode(errorCode);
            }
            AdEventTracker.saveEvent(lossTrackingEndEvent, adTracker.logTag);
        }
    }

    /**
     * errorCode is 1 or 2, so the code is set in every case. A null tracker makes this a no-op.
     */
    public static void sendClickTrackingEnd(final boolean clickSuccess, AdEventTracker adTracker) {
        if (adTracker != null) {
            int errorCode = clickSuccess ? 1 : 2;
            String eventInfo = adTracker.logTag + " clickTrackingEnd code:" + errorCode + adTracker.logSuffix;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTEvent", eventInfo);
            }
            SdkEvent clickTrackingEndEvent = adTracker.createEvent(530);
            if (errorCode >= 0) {
                clickTrackingEndEvent.setCode(errorCode);
            }
            AdEventTracker.saveEvent(clickTrackingEndEvent, adTracker.logTag);
        }
    }

    /**
     * Only the VAST error URLs of info are used, none from a bid. errorCode fills [ERRORCODE] and
     * info.playhead fills [CONTENTPLAYHEAD]. A null info returns at once, as when
     * VastConfigCallback reports 401 for a missing config.
     */
    public static void sendErrorNotification(String errorCode, AdInfo2 info) {
        if (info == null) {
            return;
        }
        String assetUri = info.getAssetUri();
        HashSet<String> errorUrlList = new HashSet<>();

        //VAST
        ArrayList<TrackingUrl> vastErrorList = info.getErrorUrls();
        // Entries with an empty URL are dropped here, so the send loop below needs no empty check.
        for (TrackingUrl url : vastErrorList) {
            if (!TextUtils.isEmpty(url.getUrl())) {
                errorUrlList.add(url.getUrl());
            }
        }

        if (errorUrlList.isEmpty()) {
            return;
        }
        String sizeInfo = "sendErrorNotification list size:" + errorUrlList.size();
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, sizeInfo);
        }
        for (String errorUrl : errorUrlList) {
            String url = replaceMacros(errorUrl, info.playhead, errorCode, assetUri, 0);
            // UrlTrackingLogger receives the raw template, and no tracker events are saved for
            // error pings.
            UrlTrackingLogger callback = new UrlTrackingLogger(errorUrl);
            TrackingRequester trackingRequester = new TrackingRequester();
            trackingRequester.sendAsync(url, callback);
        }
    }
}

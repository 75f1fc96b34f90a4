/*
 * Sends VAST playback tracking URLs for pause, resume, skip, start, quartile, complete, and
 * companion impression and click events. Each sender reads the matching list from an AdInfo2 and
 * passes every URL to UrlTrackingUtils.sendVideoProgressNotification. The config's current
 * playhead and asset URI go with each URL, and the result is not handled. Null configs are ignored
 * by every sender except sendProgressMilestone, which this file calls only with a non-null config.
 * All senders are static, so the singleton from getInstance holds no state they use.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

public final class VastTrackingUtils {
    private static final String TAG = "VastTrackingUtils";

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    public static volatile VastTrackingUtils instance;

    public static VastTrackingUtils getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (VastTrackingUtils.class) {
                if (instance == null) {
                    instance = new VastTrackingUtils();
                }
            }
        }
        return instance;
    }

    public static void sendPauseNotifications(final AdInfo2 vastConfig) {
        if (vastConfig != null) {
            ArrayList<TrackingUrl> list = vastConfig.getPauseUrls();
            // URLs are sent in list order. The playhead is read when this is called, so
            // [CONTENTPLAYHEAD] carries the position stored at the pause.
            for (int i = 0; i < list.size(); i++) {
                String logInfo = "sendPauseNotification pause i = " + i + " url = " + list.get(i).getUrl();
                if (CartyLog.isLogEnabled()) {
                    Log.i(TAG, logInfo);
                }
                UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                        vastConfig.playhead, vastConfig.getAssetUri());
            }
        }
    }

    public static void sendResumeNotifications(final AdInfo2 vastConfig) {
        if (vastConfig != null) {
            // The resume list works the same way as the pause list.
            ArrayList<TrackingUrl> list = vastConfig.getResumeUrls();
            for (int i = 0; i < list.size(); i++) {
                String logInfo = "sendResumeNotification resume i = " + i + " url = " + list.get(i).getUrl();
                if (CartyLog.isLogEnabled()) {
                    Log.i(TAG, logInfo);
                }
                UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                        vastConfig.playhead, vastConfig.getAssetUri());
            }
        }
    }

    public static void sendSkipNotifications(final AdInfo2 vastConfig) {
        if (vastConfig != null) {
            // The skip list works the same way as the pause list.
            ArrayList<TrackingUrl> list = vastConfig.getSkipUrls();
            for (int i = 0; i < list.size(); i++) {
                String logInfo = "sendSkipNotification skip i = " + i + " url = " + list.get(i).getUrl();
                if (CartyLog.isLogEnabled()) {
                    Log.i(TAG, logInfo);
                }
                UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                        vastConfig.playhead, vastConfig.getAssetUri());
            }
        }
    }

    // Checks whether the passed video progress matches defined video tracking point.
    public static void sendProgressNotification(final int videoProgress, final AdInfo2 vastConfig) {
        String info = "sendProgressNotification = " + videoProgress;
        if (CartyLog.isLogEnabled()) {
            Log.i(TAG, info);
        }

        // Only the exact values 0, 25, 50, 75 and 100 send anything. For example, 30 or 99 only
        // log.
        if (vastConfig != null) {
            // A value of 0 sends every start URL in the list.
            if (videoProgress == 0) {
                ArrayList<TrackingTime> startUrls = vastConfig.getStartUrls();
                if (startUrls.size() > 0) {
                    for (int i = 0; i < startUrls.size(); i++) {
                        String logInfo = "sendProgressNotification start i = " + i + " url = " + startUrls.get(i).getUrl();
                        if (CartyLog.isLogEnabled()) {
                            Log.i(TAG, logInfo);
                        }

                        UrlTrackingUtils.sendVideoProgressNotification(startUrls.get(i).getUrl(),
                                vastConfig.playhead, vastConfig.getAssetUri());
                    }
                }
            } else if (videoProgress == 100) {
                ArrayList<TrackingUrl> list = vastConfig.getCompleteUrls();
                for (int i = 0; i < list.size(); i++) {
                    String logInfo = "sendProgressNotification complete i = " + i + " url = " + list.get(i).getUrl();
                    if (CartyLog.isLogEnabled()) {
                        Log.i(TAG, logInfo);
                    }
                    UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                            vastConfig.playhead, vastConfig.getAssetUri());
                }
            } else {
                ArrayList<TrackingFraction> urls = vastConfig.getMidpointUrls();
                if (urls.size() > 0) {
                    // 25 needs at least one midpoint entry, 50 at least two and 75 at least three.
                    // A one-entry list can therefore fire only at 25.
                    if (videoProgress == 25 && urls.size() > 0) {
                        sendProgressMilestone(0.25f, urls, vastConfig);
                    } else if (videoProgress == 50 && urls.size() > 1) {
                        sendProgressMilestone(0.50f, urls, vastConfig);
                    } else if (videoProgress == 75 && urls.size() > 2) {
                        sendProgressMilestone(0.75f, urls, vastConfig);
                    }
                }
            }
        }
    }

    public static void sendProgressMilestone(final float progress, final ArrayList<TrackingFraction> all, final AdInfo2 vastConfig) {
        for (int i = 0; i < all.size(); i++) {
            TrackingFraction tracker = all.get(i);
            // Null entries in the list are skipped.
            if (tracker == null) {
                continue;
            }
            // This is exact float equality. 0.25f, 0.5f and 0.75f are exact in binary, so
            // fractions stored as those values match. Every entry with that fraction is sent, not
            // just the first.
            if (tracker.getTrackingFraction() == progress) {
                String logInfo = "sendProgressNotification " + tracker.getTrackingFraction() + " = " + tracker.getUrl();
                if (CartyLog.isLogEnabled()) {
                    Log.i(TAG, logInfo);
                }
                UrlTrackingUtils.sendVideoProgressNotification(all.get(i).getUrl(),
                        vastConfig.playhead, vastConfig.getAssetUri());
            }
        }
    }

    public static void sendCompanionImpNotifications(final AdInfo2 vastConfig) {
        if (vastConfig != null) {
            HashSet<CompanionAd> companionAdSet = vastConfig.getCompanionAds();
            // HashSet order is unspecified, so the order across companions is not fixed. Within
            // one companion, URLs follow list order. Null companions are skipped.
            for (CompanionAd companionAd : companionAdSet) {
                if (companionAd == null) {
                    continue;
                }
                ArrayList<TrackingUrl> list = companionAd.getCompanionImpUrls();
                for (int i = 0; i < list.size(); i++) {
                    String logInfo = "sendCompanionImpNotification companionImp i = " + i + " url = " + list.get(i).getUrl();
                    if (CartyLog.isLogEnabled()) {
                        Log.i(TAG, logInfo);
                    }
                    UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                            vastConfig.playhead, vastConfig.getAssetUri());
                }
            }
        }
    }

    public static void sendCompanionClickNotifications(final AdInfo2 vastConfig) {
        if (vastConfig != null) {
            HashSet<CompanionAd> companionAdSet = vastConfig.getCompanionAds();
            for (CompanionAd companionAd : companionAdSet) {
                if (companionAd == null) {
                    continue;
                }
                // Companion click URLs are sent in the same way as companion impression URLs.
                ArrayList<TrackingUrl> list = companionAd.getCompanionClickUrls();
                for (int i = 0; i < list.size(); i++) {
                    String logInfo = "sendCompanionClickNotification companionClick i = " + i + " url = " + list.get(i).getUrl();
                    if (CartyLog.isLogEnabled()) {
                        Log.i(TAG, logInfo);
                    }
                    UrlTrackingUtils.sendVideoProgressNotification(list.get(i).getUrl(),
                            vastConfig.playhead, vastConfig.getAssetUri());
                }
            }
        }
    }
}

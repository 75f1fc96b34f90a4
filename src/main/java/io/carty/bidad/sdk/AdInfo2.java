package io.carty.bidad.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A parsed VAST video ad: the chosen media file (and its copy on disk), click-through, trackers by
 * event, companions and verification vendors. playhead (ms) and the error fields are filled
 * while it plays or fails.
 */
public final class AdInfo2 implements Serializable {
    public int playhead;
    public int errorCode;
    public String errorMessage;
    public String vastXml;
    public String vastUrl;
    public String mediaUrl;
    public String diskMediaFileUrl;
    public String clickThroughUrl;
    public String trackingParams = "";
    public String skipOffset;
    public int videoWidth;
    public int videoHeight;
    public int durationMs;
    public final ArrayList<TrackingUrl> impressionUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> clickUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> errorUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> pauseUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> resumeUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> skipUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> completeUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> muteTrackers = new ArrayList<>();
    public final ArrayList<TrackingUrl> unmuteTrackers = new ArrayList<>();
    public final ArrayList<TrackingTime> startUrls = new ArrayList<>();
    public final ArrayList<TrackingFraction> midpointUrls = new ArrayList<>();
    public final HashSet<CompanionAd> companionAds = new LinkedHashSet<>();
    public final HashSet<ViewabilityVendor> vendors = new LinkedHashSet<>();

    public String getMediaUrl() {
        return mediaUrl;
    }

    /** The playable video: the disk copy when there is one, else the network file. */
    public String getVideoUrl() {
        return diskMediaFileUrl != null ? diskMediaFileUrl : mediaUrl;
    }

    public String getDiskMediaFileUrl() {
        return diskMediaFileUrl;
    }

    /** The VAST tag URL the video came from, else its markup. */
    public String getVastUrl() {
        return vastUrl != null ? vastUrl : vastXml;
    }

    public String getVastVideo() {
        return diskMediaFileUrl;
    }

    public String getClickUrl() {
        return clickThroughUrl;
    }

    public String getAssetUri() {
        return mediaUrl == null ? "" : mediaUrl;
    }

    public String getTrackingParam() {
        return trackingParams;
    }

    /** The cached video file, whose presence makes a reward ad ready. */
    public String getFlagText() {
        return diskMediaFileUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public ArrayList<TrackingUrl> getImpressionUrls() {
        return impressionUrls;
    }

    public ArrayList<TrackingUrl> getClickUrls() {
        return clickUrls;
    }

    public ArrayList<TrackingUrl> getErrorUrls() {
        return errorUrls;
    }

    public ArrayList<TrackingUrl> getPauseUrls() {
        return pauseUrls;
    }

    public ArrayList<TrackingUrl> getResumeUrls() {
        return resumeUrls;
    }

    public ArrayList<TrackingUrl> getSkipUrls() {
        return skipUrls;
    }

    public ArrayList<TrackingUrl> getCompleteUrls() {
        return completeUrls;
    }

    public ArrayList<TrackingUrl> getMuteTrackers() {
        return muteTrackers;
    }

    public ArrayList<TrackingUrl> getUnmuteTrackers() {
        return unmuteTrackers;
    }

    public ArrayList<TrackingTime> getStartUrls() {
        return startUrls;
    }

    /** Quartile trackers, sorted by fraction. */
    public ArrayList<TrackingFraction> getMidpointUrls() {
        Collections.sort(midpointUrls);
        return midpointUrls;
    }

    public HashSet<CompanionAd> getCompanionAds() {
        return companionAds;
    }

    public HashSet<ViewabilityVendor> getVendors() {
        return vendors;
    }
}

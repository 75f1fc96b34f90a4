/*
 * Holds one VAST companion's size, its image URL wrapped as a TrackingUrl, its click-through URL
 * and two tracker lists; the class is Serializable, so every field, TrackingUrl included, must
 * stay serializable.
 */
package io.carty.bidad.sdk;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A VAST companion (end card): its static image and its view and click trackers.
 */
public final class CompanionAd implements Serializable {
    public final int width;
    public final int height;
    public final TrackingUrl staticResource;
    public final String clickThroughUrl;
    /**
     * Only the references are final: both lists start empty and the getters return the live lists,
     * so callers fill them after construction.
     */
    public final ArrayList<TrackingUrl> companionImpUrls = new ArrayList<>();
    public final ArrayList<TrackingUrl> companionClickUrls = new ArrayList<>();

    public CompanionAd(int width, int height, String staticResourceUrl, String clickThroughUrl) {
        this.width = width;
        this.height = height;
        this.staticResource = new TrackingUrl(staticResourceUrl, false);
        this.clickThroughUrl = clickThroughUrl;
    }

    public TrackingUrl getStaticResource() {
        return staticResource;
    }

    public ArrayList<TrackingUrl> getCompanionImpUrls() {
        return companionImpUrls;
    }

    public ArrayList<TrackingUrl> getCompanionClickUrls() {
        return companionClickUrls;
    }
}

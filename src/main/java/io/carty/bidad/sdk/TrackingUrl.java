/*
 * Wraps one tracking URL and whether it may repeat. url and repeatable carry @Expose and JSON
 * names, while tracked has neither and can change after construction.
 */
package io.carty.bidad.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A VAST tracking URL; repeatable ones may be sent more than once.
 */
public class TrackingUrl implements Serializable {
    @Expose
    @SerializedName("url")
    private final String url;
    @Expose
    @SerializedName("repeatable")
    private final boolean repeatable;
    public boolean tracked;

    public TrackingUrl(String url, boolean repeatable) {
        this.url = url;
        this.repeatable = repeatable;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isRepeatable() {
        return repeatable;
    }

    @Override
    public String toString() {
        return url;
    }
}

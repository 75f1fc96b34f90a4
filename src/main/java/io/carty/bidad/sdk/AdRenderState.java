package io.carty.bidad.sdk;

import java.io.Serializable;

/**
 * The assets of a native ad as the views show them. url is the video's VAST (tag or markup) that
 * the loader still has to resolve; adInfo is the VAST result once it is.
 */
public final class AdRenderState implements Serializable {
    public String title;
    public String description;
    public String sponsor;
    public String callToAction;
    public String rating;
    public String price;
    public String downloads;
    public String iconUrl;
    public String imageUrl;
    public String url;
    public String httpMethod;
    public AdInfo2 adInfo;
}

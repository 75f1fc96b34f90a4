/*
 * Gson payload for one ad event, built by AdEventTracker.createEvent and filled through the
 * setters before it is saved for upload. Each field's JSON key comes from its @SerializedName,
 * while the event code and request id live in SdkEvent. With a default Gson, as in the tracker's
 * log line, null object fields are left out, but unset float and int fields still appear as 0.
 */
package io.carty.bidad.sdk;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.carty.bidad.sdk.internal.network.api.bean.CTOpportunityInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPlacementInfo;

/**
 * ad event request
 */
public final class AdEventRequest extends SdkEvent {
    /**
     * AdEventTracker fills only placement_uid here.
     */
    @SerializedName("placement")
    private CTPlacementInfo placement;
    @SerializedName("ycode")
    private float ycode;
    @SerializedName("ecpm")
    private String ecpm;
    @SerializedName("modid")
    private String modid;
    @SerializedName("intercept_tag")
    private int intercept_tag;
    @SerializedName("xcode")
    private float xcode;
    @SerializedName("imgtype")
    private int imgtype;
    @SerializedName("pageid")
    private String pageid;
    /**
     * Copied from the open response's context when the tracker was built; may be null.
     */
    @SerializedName("context")
    private JsonObject context;
    @SerializedName("opportunity")
    private CTOpportunityInfo opportunity;

    public AdEventRequest(int eventCode) {
        super(eventCode);
    }

    public final void setPlacement(CTPlacementInfo placement) {
        this.placement = placement;
    }

    public final void setYcode(float ycode) {
        this.ycode = ycode;
    }

    public final void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public final void setModid(String modid) {
        this.modid = modid;
    }

    public final void setInterceptTag(int intercept_tag) {
        this.intercept_tag = intercept_tag;
    }

    public final void setXcode(float xcode) {
        this.xcode = xcode;
    }

    public final void setImgtype(int imgtype) {
        this.imgtype = imgtype;
    }

    public final void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public final void setContext(JsonObject context) {
        this.context = context;
    }

    public final void setOpportunity(CTOpportunityInfo opportunity) {
        this.opportunity = opportunity;
    }

}

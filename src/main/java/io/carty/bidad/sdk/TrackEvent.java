/*
 * Adds the open request's result, cost time, init status and a JSON context object to the common
 * event fields, each written by Gson under the name shown.
 */
package io.carty.bidad.sdk;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Event 120: outcome of the open request.
 */
public final class TrackEvent extends SdkEvent {
    @SerializedName("result")
    private int result;
    @SerializedName("cost_time")
    private int costTime;
    @SerializedName("init_status")
    private int initStatus;
    @SerializedName("context")
    private JsonObject context;

    /**
     * The code is passed in as for any SdkEvent; the setters fill the remaining fields after
     * construction.
     */
    public TrackEvent(int event) {
        super(event);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setInitStatus(int initStatus) {
        this.initStatus = initStatus;
    }

    public void setContext(JsonObject context) {
        this.context = context;
    }
}

/*
 * Holds the fields every uploaded event shares, with Gson names for serialization. Subclasses such
 * as TrackEvent add their own fields and pass their event code to the constructor.
 */
package io.carty.bidad.sdk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every uploaded event: its code, the time it was made and the common result fields.
 */
public class SdkEvent implements Serializable {
    /**
     * Gson writes these JSON names, so changing a SerializedName value changes the uploaded JSON.
     */
    @SerializedName("event")
    private int event;
    @SerializedName("ts")
    private long ts = System.currentTimeMillis();
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("flag")
    private int flag;
    @SerializedName("status")
    private int status;
    @SerializedName("duration")
    private int duration;
    @SerializedName("reason")
    private int reason;

    /**
     * The code is fixed at construction. The other fields stay 0 or null until their setters run.
     */
    public SdkEvent(int event) {
        this.event = event;
    }

    public final int getEvent() {
        return event;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setReason(int reason) {
        this.reason = reason;
    }
}

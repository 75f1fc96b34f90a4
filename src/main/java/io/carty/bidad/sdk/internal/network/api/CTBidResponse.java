/*
 * Holds a bid reply: status code and message, a server timestamp, an sdk block, an untyped
 * context, the placement config and the bid payload. The bids themselves are two lists deep, under
 * getPayload().getSeatBid() and then each SeatBid.getBid().
 */
package io.carty.bidad.sdk.internal.network.api;

import com.google.gson.JsonObject;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTSdkInfo;
import java.io.Serializable;

/**
 * Reply of a bid request.
 */
public class CTBidResponse implements Serializable {
    private int code;
    private String msg;
    /**
     * Primitive long, so 0 when absent. Its unit is not fixed by this bean.
     */
    private long timestamp;
    private CTSdkInfo sdk;
    /**
     * Kept as a raw Gson JsonObject, so its keys pass through without field binding.
     * CTRewardApi.setContext takes the same type directly.
     */
    private JsonObject context;
    /**
     * Per-placement settings. Its int fields read 0 when absent, never null.
     */
    private CTAdConfInfo adconf;
    /**
     * Null unless set. Its seat-bid and bid lists can each be null too.
     */
    private CTPayloadInfo payload;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CTSdkInfo getSdk() {
        return sdk;
    }

    public void setSdk(CTSdkInfo sdk) {
        this.sdk = sdk;
    }

    public JsonObject getContext() {
        return context;
    }

    public void setContext(JsonObject context) {
        this.context = context;
    }

    public CTAdConfInfo getAdconf() {
        return adconf;
    }

    public void setAdconf(CTAdConfInfo adconf) {
        this.adconf = adconf;
    }

    public CTPayloadInfo getPayload() {
        return payload;
    }

    public void setPayload(CTPayloadInfo payload) {
        this.payload = payload;
    }

}

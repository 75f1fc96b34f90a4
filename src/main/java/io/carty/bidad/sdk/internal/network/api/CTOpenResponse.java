/*
 * Holds what the open reply hands back: the endpoints for bids, events and reward callbacks, an
 * event push interval, a privacy page address, a ue flag, a preload block and an untyped context.
 * Endpoints are plain strings that nothing here checks.
 */
package io.carty.bidad.sdk.internal.network.api;

import com.google.gson.JsonObject;
import io.carty.bidad.sdk.internal.network.api.bean.CTPreloadInfo;
import java.io.Serializable;

/**
 * Reply of the open request (code 0 = ok).
 */
public class CTOpenResponse implements Serializable {
    private int code;
    private String msg;
    /**
     * A raw Gson JsonObject of the same type as the bid reply's context. Any keys it holds are
     * kept without binding.
     */
    private JsonObject context;
    private String event_api;
    /**
     * Read through getBid_api at the end of the class. No setter is declared for it, unlike the
     * other fields.
     */
    private String bid_api;
    /**
     * Primitive, so 0 when absent. Its unit is not fixed by this bean.
     */
    private int event_pushtime;
    /**
     * The endpoint string for the reward callback, which uses a CTRewardApi body. It is null
     * unless set.
     */
    private String reward_callback_api;
    private String privacy_url;
    /**
     * Primitive boolean, so false when absent.
     */
    private boolean ue;
    private CTPreloadInfo preload;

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

    public JsonObject getContext() {
        return context;
    }

    public void setContext(JsonObject context) {
        this.context = context;
    }

    public String getEvent_api() {
        return event_api;
    }

    public void setEvent_api(String event_api) {
        this.event_api = event_api;
    }

    public int getEvent_pushtime() {
        return event_pushtime;
    }

    public void setEvent_pushtime(int event_pushtime) {
        this.event_pushtime = event_pushtime;
    }

    public String getReward_callback_api() {
        return reward_callback_api;
    }

    public void setReward_callback_api(String reward_callback_api) {
        this.reward_callback_api = reward_callback_api;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public boolean isUe() {
        return ue;
    }

    public void setUe(boolean ue) {
        this.ue = ue;
    }

    public CTPreloadInfo getPreload() {
        return preload;
    }

    public void setPreload(CTPreloadInfo preload) {
        this.preload = preload;
    }

    public String getBid_api() {
        return bid_api;
    }

}

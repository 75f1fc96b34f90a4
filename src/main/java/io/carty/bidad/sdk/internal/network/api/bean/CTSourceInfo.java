/*
 * Serializable source block carrying a channel string and an init time; newSourceInfo copies the
 * init time from SdkManager.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import io.carty.bidad.sdk.SdkManager;
import java.io.Serializable;

/**
 * Source block of a bid request and of the buyer uid.
 */
public class CTSourceInfo implements Serializable {
    private String channel;
    private long init_time;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getInit_time() {
        return init_time;
    }

    public void setInit_time(long init_time) {
        this.init_time = init_time;
    }

    /**
     * Leaves channel null, so callers that need it must call setChannel afterwards.
     */
    public static CTSourceInfo newSourceInfo() {
        CTSourceInfo info = new CTSourceInfo();
        info.init_time = SdkManager.getInstance().initTime;
        return info;
    }

}

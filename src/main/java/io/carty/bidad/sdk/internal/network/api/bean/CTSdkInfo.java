/*
 * Serializable SDK description (uid, version name, version code and debug flag), filled either by
 * its setters or all at once by newSdkInfo.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import io.carty.bidad.sdk.DeviceInfo2;
import java.io.Serializable;

/**
 * SDK block of every request body.
 */
public class CTSdkInfo implements Serializable {
    private String sdk_uid;
    private String version;
    private int version_code;
    private boolean debug;

    public String getSdk_uid() {
        return sdk_uid;
    }

    public void setSdk_uid(String sdk_uid) {
        this.sdk_uid = sdk_uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Builds a new instance on each call from the current DeviceInfo2 state.
     */
    public static CTSdkInfo newSdkInfo() {
        CTSdkInfo info = new CTSdkInfo();
        info.sdk_uid = DeviceInfo2.sdkUid;
        info.version = "1.5.1";
        // 10501 is 1*10000 + 5*100 + 1, matching the "1.5.1" name above, so change both together.
        info.version_code = 10501;
        // The debug flag comes from the DeviceInfo2 singleton, while the uid is read from a static
        // field.
        info.debug = DeviceInfo2.getInstance().debug;
        return info;
    }

}

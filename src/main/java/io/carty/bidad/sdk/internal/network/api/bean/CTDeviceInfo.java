/*
 * Builds the device block every request body shares. Operating-system details come from
 * android.os.Build, the user agent and screen size come through DeviceInfo2, and the language
 * comes from the default Locale. newDeviceInfo captures these once per call, so a stored block
 * does not follow later locale or rotation changes.
 */
package io.carty.bidad.sdk.internal.network.api.bean;

import android.os.Build;
import android.util.DisplayMetrics;
import io.carty.bidad.sdk.DeviceInfo2;
import java.io.Serializable;
import java.util.Locale;

/**
 * Device block of every request body.
 */
public class CTDeviceInfo implements Serializable {
    private String os;
    private int os_api;
    private String os_version;
    private String brand;
    private String model;
    private String ua;
    private String language;
    private int screen_w;
    private int screen_h;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getOs_api() {
        return os_api;
    }

    public void setOs_api(int os_api) {
        this.os_api = os_api;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getScreen_w() {
        return screen_w;
    }

    public void setScreen_w(int screen_w) {
        this.screen_w = screen_w;
    }

    public int getScreen_h() {
        return screen_h;
    }

    public void setScreen_h(int screen_h) {
        this.screen_h = screen_h;
    }

    /**
     * Always sets os to "android". The other values are read at call time.
     */
    public static CTDeviceInfo newDeviceInfo() {
        DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
        CTDeviceInfo info = new CTDeviceInfo();
        info.os = "android";
        // os_api is the numeric API level and os_version is the release string. They are kept side
        // by side because the release text is not guaranteed to be numeric.
        info.os_api = Build.VERSION.SDK_INT;
        info.os_version = Build.VERSION.RELEASE;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.ua = deviceInfo.getUserAgent();
        // getLanguage returns only the language code, for example "en" for an English-US locale.
        // The country part is dropped.
        info.language = Locale.getDefault().getLanguage();
        // Without a context, screen_w and screen_h stay at 0, while the other fields are still
        // filled.
        if (deviceInfo.getContext() != null) {
            DisplayMetrics metrics = deviceInfo.getContext().getResources().getDisplayMetrics();
            // Values are in physical pixels for the current orientation, so width and height swap
            // when the device is rotated between calls.
            info.screen_w = metrics.widthPixels;
            info.screen_h = metrics.heightPixels;
        }
        return info;
    }

}

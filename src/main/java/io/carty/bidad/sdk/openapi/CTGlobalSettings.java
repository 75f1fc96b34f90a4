/*
 * Process-wide singleton holding four boolean privacy and browser switches, each false until set
 * and read or written without locking.
 */
package io.carty.bidad.sdk.openapi;

/**
 * Privacy and behaviour switches the app sets before loading ads.
 */
public final class CTGlobalSettings {
    public static volatile CTGlobalSettings instance;
    /**
     * Volatile so that a switch set on one thread is seen by reads on any other.
     */
    private volatile boolean coppa;
    private volatile boolean lgpd;
    private volatile boolean gdpr;
    private volatile boolean systemBrowser;

    public static CTGlobalSettings getInstance() {
        // Double-checked locking: the inner check stops two threads that both saw null from
        // building two instances.
        if (instance == null) {
            synchronized (CTGlobalSettings.class) {
                if (instance == null) {
                    instance = new CTGlobalSettings();
                }
            }
        }
        return instance;
    }

    public boolean isCoppa() {
        return coppa;
    }

    public void setCoppa(boolean coppa) {
        this.coppa = coppa;
    }

    public boolean isLgpd() {
        return lgpd;
    }

    public void setLgpd(boolean lgpd) {
        this.lgpd = lgpd;
    }

    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }

    public boolean isSystemBrowser() {
        return systemBrowser;
    }

    public void setSystemBrowser(boolean systemBrowser) {
        this.systemBrowser = systemBrowser;
    }
}

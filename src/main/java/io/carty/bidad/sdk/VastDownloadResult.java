/*
 * Passes the end of a VAST download to the downloader's listener, after storing errorCode and
 * errMsg on the config.
 */
package io.carty.bidad.sdk;

public final class VastDownloadResult {
    public final VastDownloader downloader;
    public final AdInfo2 config;

    public VastDownloadResult(final VastDownloader downloader, final AdInfo2 config) {
        this.downloader = downloader;
        this.config = config;
    }

    public final void onDownloadComplete(boolean success, int errorCode, String errMsg) {
        if (config != null) {
            config.errorCode = errorCode;
            config.errorMessage = errMsg;
        }
        // VastDownloader.download runs only when success is true. Both branches give the same
        // config to onVastConfigLoaded, so the listener must be a VastConfigCallback. The branches
        // differ only in the log line.
        if (success && VastDownloader.download(config)) {
            ((VastConfigCallback) downloader.listener).onVastConfigLoaded(config);
        } else {
            CartyLog.logVerbose("Failed to download VAST video.");
            ((VastConfigCallback) downloader.listener).onVastConfigLoaded(config);
        }
    }
}

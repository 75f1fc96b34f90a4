/*
 * Stand-in for the Vungle SDK's asset download listener (com.vungle.ads.internal.downloader.AssetDownloadListener; Vungle is not served): told of a finished or failed download, with its DownloadError.
 */
package com.vungle.ads.internal.downloader;

import java.io.File;

public interface AssetDownloadListener {
    void onSuccess(File file, DownloadRequest request);

    void onError(DownloadError error, DownloadRequest request);

    class DownloadError {
        public final int reason;
        public final Throwable cause;

        public DownloadError(int reason, Throwable cause) {
            this.reason = reason;
            this.cause = cause;
        }
    }
}

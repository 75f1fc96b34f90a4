/*
 * Stand-in for the Vungle SDK's asset download request (com.vungle.ads.internal.downloader.DownloadRequest; Vungle is not served): the asset url and where it is saved.
 */
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
    public final String url;
    public final String path;

    public DownloadRequest(String url, String path) {
        this.url = url;
        this.path = path;
    }
}

/*
 * Stand-in for the Vungle SDK's asset download listener of an ad loader
 * (com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1; Vungle is not served): a() hands a
 * finished download to the loader, c() a failed one.
 */
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File file, BaseAdLoader$assetDownloadListener$1 listener, DownloadRequest request, BaseAdLoader loader) {
        if (loader != null) {
            loader.onAssetDownloaded(file, request);
        }
    }

    public static void c(DownloadRequest request, BaseAdLoader loader, BaseAdLoader$assetDownloadListener$1 listener,
            AssetDownloadListener.DownloadError error) {
        if (loader != null) {
            loader.onAssetFailed(request);
        }
    }
}

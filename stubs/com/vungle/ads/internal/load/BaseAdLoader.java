/*
 * Stand-in for the Vungle SDK's ad loader (com.vungle.ads.internal.load.BaseAdLoader; Vungle is not served): counts the assets downloaded and the ones that failed.
 */
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader {
    public int downloaded;
    public int failed;

    void onAssetDownloaded(File file, DownloadRequest request) {
        downloaded++;
    }

    void onAssetFailed(DownloadRequest request) {
        failed++;
    }
}

/*
 * Sends tracking GET requests: sendAsync rejects empty urls and runs sendGet on the network
 * executor, which makes the url sendable and hands it to a string request whose results pass
 * through the logging wrapper.
 */
package io.carty.bidad.sdk;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;

public final class TrackingRequester {

    /**
     * 发送GET请求
     */
    public final void sendGet(String url, TrackingCallback callback) {

        String newUrl;
        String safeUrl;
        // A url that parses as both URL and URI is sent unchanged; otherwise it is
        // percent-encoded, keeping : / ? & = as they are, so a space becomes %20.
        try {
            URL testUrl = new URL(url);
            testUrl.toURI();
            newUrl = url;
        } catch (Throwable e) {
            newUrl = Uri.encode(url, ":/?&=");
        }
        safeUrl = newUrl;


        CartyLog.logVerbose("CTTrackingHttpRequest" + " url:" + url + " safeUrl:" + safeUrl);

        
        StringRequest request = new StringRequest(safeUrl, new LoggingTrackingCallback(callback));
        request.method = "GET";
        request.debug = true;
        request.send();

    }

    /**
     * 异步发送，在线程中执行。
     */
    public final void sendAsync(final String fullUrl, final TrackingCallback callback) {

        if (TextUtils.isEmpty(fullUrl)) {

            // A null or empty url fails at once on the caller's thread with code 0 and never
            // reaches the executor.
            callback.onFailed(0, "url is null");
            return;

        }

        ThreadManager.getInstance().networkExecutor.execute(new Runnable() {
            public void run() {
                // 在线程池中执行。
                sendGet(fullUrl, callback);
            }
        });
    }


}

/*
 * Runnable that fetches the URL held in the callback's name over HttpURLConnection and streams the
 * body into that callback, which then reports loaded or an error code. Redirects are followed by
 * hand: only a 302 with a Location header triggers a recursive download of the new URL. A 302
 * without Location ends with no report.
 */
package io.carty.bidad.sdk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 下载任务
 */
public final class DownloadTask implements Runnable {

    public final ImageWriteTask callback;

    public DownloadTask(ImageWriteTask callback) {
        this.callback = callback;
    }

    public final void download(String url) {
        HttpURLConnection conn = null;
        try {
            URL realURL = new URL(url);
            conn = (HttpURLConnection) realURL.openConnection();
            // Turning off automatic following lets the 302 branch below see redirects. Any other
            // redirect status falls into the error branch.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(60 * 1000);
            conn.connect();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                int contentLength = conn.getContentLength();
                InputStream conIs = conn.getInputStream();
                // The boolean from writeStream decides between the loaded message and error code 2
                // with "Save fail!".
                boolean success = callback.writeStream(conIs);
                if (null != conIs) {
                    conIs.close();
                }
                if (success) {
                    callback.sendLoadedMessage();
                } else {
                    callback.sendErrorMessage(2, "Save fail!");
                }
            } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String newUrl = conn.getHeaderField("Location");
                if (null != newUrl) {
                    // A Location that does not start with "http" is joined straight onto the
                    // current URL string before the recursive call.
                    if (!newUrl.startsWith("http")) {
                        newUrl = url + newUrl;
                    }
                    download(newUrl);
                }
            } else {
                callback.sendErrorMessage(2, conn.getResponseMessage());
            }
        } catch (SocketTimeoutException ste) {
            callback.sendErrorMessage(3, ste.getMessage());
        } catch (ConnectTimeoutException e) {
            callback.sendErrorMessage(7, e.getMessage());
        } catch (Error m) {
            // Errors such as OutOfMemoryError are caught here as well. A garbage collection is
            // requested, then code 2 is reported.
            System.gc();
            callback.sendErrorMessage(2, m.getMessage());
        } catch (Exception e) {
            callback.sendErrorMessage(2, e.getMessage());
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    @Override
    public final void run() {
        // download already catches every Exception and Error, so these catches only see failures
        // thrown by the callback's own reporting calls inside download's catch clauses.
        try {
            download(callback.name);
        } catch (OutOfMemoryError | StackOverflowError error) {
            System.gc();
            callback.sendErrorMessage(2, error.getMessage());
        } catch (Exception ex) {
            callback.sendErrorMessage(2, ex.getMessage());
        }
    }

}

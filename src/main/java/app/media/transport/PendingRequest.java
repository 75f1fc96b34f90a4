/*
 * Holds a platform UrlRequest together with the callback object it was paired with, both fixed at
 * construction.
 */
package app.media.transport;

import android.net.http.UrlRequest;

import io.bidmachine.media3.datasource.a_2;

public final class PendingRequest {
    public final a_2 callback;
    public final UrlRequest request;

    public PendingRequest(UrlRequest urlRequest, a_2 callback) {
        this.request = urlRequest;
        this.callback = callback;
    }
}

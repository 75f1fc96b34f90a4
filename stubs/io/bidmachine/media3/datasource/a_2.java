/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.a_2, a renamed UrlRequest callback of its HttpEngine data source); not served here. It keeps what the request answered: the response info, the bytes read, and the failure if any. */
package io.bidmachine.media3.datasource;

import android.net.http.HttpException;
import android.net.http.UrlRequest;
import android.net.http.UrlResponseInfo;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class a_2 implements UrlRequest.Callback {
    public UrlResponseInfo responseInfo;
    public HttpException error;
    public boolean finished;
    public final ByteArrayOutputStream body = new ByteArrayOutputStream();

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
        request.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        responseInfo = info;
        request.read(ByteBuffer.allocateDirect(32 * 1024));
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) {
        byteBuffer.flip();
        byte[] chunk = new byte[byteBuffer.remaining()];
        byteBuffer.get(chunk);
        body.write(chunk, 0, chunk.length);
        byteBuffer.clear();
        request.read(byteBuffer);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        responseInfo = info;
        finished = true;
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, HttpException error) {
        responseInfo = info;
        this.error = error;
        finished = true;
    }

    @Override
    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        finished = true;
    }
}

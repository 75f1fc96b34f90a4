/*
 * Runs one blocking HTTP request and reports its outcome to a TrackingCallback as a string. send
 * opens a GET or POST connection through HttpConnectionFactory, reads a 200 response line by line
 * as UTF-8, and maps failures to codes: -1 for no connection, the HTTP status for non-200 or a
 * null stream, 20004 for timeouts, 20003 for unreachable hosts and 0 for anything else. Resources
 * are closed in finally, then a non-null body, AES-decrypted when encrypt is set, goes to
 * onSuccess and all else to onFailed.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import io.carty.bidad.sdk.internal.common.util.AESUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public final class StringRequest extends BaseRequest {

    public StringRequest(String url, TrackingCallback callback) {
        super(url, callback);
        this.url = url;
    }

    @Override
    public final void send() {

        String logTag = "CTStringRequest";
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        BufferedReader in = null;
        int errCode = 0;
        String errMsg = null;
        String response = null;
        try {
            // Any method other than "GET", null included, is sent as a POST with this.body.
            if (TextUtils.equals(this.method, "GET")) {
                connection = HttpConnectionFactory.openGetConnection(this.url, this.debug, this.headers);
            } else {
                connection = HttpConnectionFactory.openPostConnection(this.body, this.url, this.headers);
            }
            if (connection == null) {
                errCode = -1;
                errMsg = "create connection error";
            } else {
                int code = connection.getResponseCode();
                if (HttpURLConnection.HTTP_OK != code) {
                    errCode = code;
                    errMsg = "server response error code:" + code;
                } else {
                    inputStream = BaseRequest.readResponseStream(connection);
                    if (inputStream == null) {
                        errCode = code;
                        errMsg = "inputStream is null";
                    } else {
                        // readLine drops line breaks, so a body "a\nb" comes back as "ab".
                        StringBuffer buffer = new StringBuffer();
                        String input = null;
                        in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        while ((input = in.readLine()) != null) {
                            buffer.append(input);
                        }
                        response = buffer.toString();
                        // On success errCode holds 200, which onSuccess receives.
                        errCode = code;
                    }
                }
            }
        } catch (ConnectTimeoutException | SocketTimeoutException t) {
            t.printStackTrace();
            errMsg = t.getMessage();
            errCode = 20004;
        } catch (UnknownHostException | ConnectException t) {
            t.printStackTrace();
            errMsg = t.getMessage();
            errCode = 20003;
        } catch (Throwable t) {
            t.printStackTrace();
            errMsg = t.getMessage();
            // Any other failure, such as an IOException while reading, yields code 0 with the
            // exception's message, which may be null.
            errCode = 0;
        } finally {
            // Each close has its own try so one failing close doesn't skip the others.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        if (response != null) {
            try {
                String simpleLog = "result:" + response;
                if (CartyLog.isDebugEnabled()) {
                    Log.d(logTag, simpleLog);
                }
                // If decryption throws, response keeps the raw string, so onSuccess still gets the
                // undecrypted body.
                if (encrypt) {
                    response = AESUtil.decrypt(response);
                    String detailedLog = "decrypt result:" + response;
                    if (CartyLog.isDebugEnabled()) {
                        Log.d(logTag, detailedLog);
                    }
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            // Callbacks run on the calling thread; since send does network I/O, it has to be
            // called off the main thread.
            this.callback.onSuccess(errCode, response);
        } else {
            // An empty 200 body is "" and still counts as success; only a missing response string
            // reaches onFailed.
            this.callback.onFailed(errCode, errMsg);
        }
    }
}

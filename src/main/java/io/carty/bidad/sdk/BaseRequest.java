/*
 * Holds the shared state of an outgoing HTTP request (tag, callback, URL, headers, body and flags)
 * for subclasses that implement send. The builder-style setters return the same instance so they
 * can be chained. setBody reads the encrypt flag at call time, so encrypt must already be set when
 * setBody is called. readResponseStream picks how a connection's response is decoded: gzip when
 * the Content-Encoding header says so or the first bytes match the gzip header, plain bytes
 * otherwise. If reading fails, it falls back to the error stream.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import io.carty.bidad.sdk.internal.common.util.AESUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

public abstract class BaseRequest {

    public final String tag;
    public final TrackingCallback callback;
    public String url;
    /**
     * Created lazily on the first accepted header; it stays null when no header has been added.
     */
    public HashMap headers;
    public byte[] body;

    public boolean encrypt, gzip, debug;
    public String method;

    public BaseRequest(final String tag, final TrackingCallback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public abstract void send();

    public final BaseRequest addHeader(final String name,
                                       final String value) {
        // A null or empty name or value is silently dropped; repeating a name overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(name, value);
        }
        return this;
    }

    public final BaseRequest setBody(final String content) {
        // Null or empty content leaves any previously set body unchanged.
        if (!TextUtils.isEmpty(content)) {
            byte[] body = content.getBytes(StandardCharsets.UTF_8);
            this.body = body;
            if (encrypt) {
                // Encrypted bodies are sent Base64-encoded; on failure no body is sent
                byte[] encrypted = null;
                if (body != null && body.length != 0) {
                    try {
                        encrypted = Base64.encode(AESUtil.encrypt(body), Base64.NO_WRAP);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                this.body = encrypted;
            }
        }
        return this;
    }

    public static InputStream readResponseStream(final HttpURLConnection connection) {
        try {
            InputStream inputStream = connection.getInputStream();
            String contentEncoding = connection.getHeaderField("Content-Encoding");
            // The header comparison ignores case, so "GZIP" and "gzip" both select the gzip
            // decoder.
            if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                if (CartyLog.isLogEnabled()) {
                    Log.d("CTCommonRequest", "GZIP decoding based on 'Content-Encoding' header.");
                }
                return new GZIPInputStream(inputStream);
            } else {
                BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                // Marking before the peek lets reset rewind the stream, so the caller still
                // receives the three sniffed bytes as part of the body.
                bufferedStream.mark(3);

                byte[] magic = new byte[3];
                // A short body or a partial read can return fewer than three bytes; that case
                // fails the check below and is treated as plaintext.
                int bytesRead = bufferedStream.read(magic);
                bufferedStream.reset();

                // These bytes are the two gzip ID bytes followed by the deflate compression-method
                // byte, so a gzipped body sent without the header is still decoded.
                if (bytesRead == 3 &&
                        (magic[0] & 0xff) == 0x1f &&
                        (magic[1] & 0xff) == 0x8b &&
                        (magic[2] & 0xff) == 0x08) {
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTCommonRequest", "GZIP decoding based on magic number.");
                    }
                    return new GZIPInputStream(bufferedStream);
                } else {
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTCommonRequest", "Standard plaintext data.");
                    }
                    return bufferedStream;
                }
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTCommonRequest", "Failed to get or decode input stream.");
            }
            try {
                return connection.getErrorStream();
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}

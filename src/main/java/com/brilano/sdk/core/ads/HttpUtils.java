/*
 * Performs one HTTP request and returns its status, message, body text and header fields as an
 * EventRecord. request appends URL-encoded query parameters, then opens the connection with the
 * method from normalizeMethod and fixed timeouts. It applies caller headers through applyHeaders,
 * writes any body, and reads the response with readStream. hasKeyIgnoreCase lets it add a default
 * for one header only when the caller has not set it. The connection is disconnected on both
 * success and failure.
 */
package com.brilano.sdk.core.ads;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HttpUtils {

    static {
        // Runs one StringDecoder lookup at class load; the same entry serves as the log tag in
        // request.
        StringDecoder.decodeEntry(-345860090009324537L);
    }

    /**
     * headers must be non-null. Entries with an empty key or a null value are skipped rather than
     * sent.
     */
    public static void applyHeaders(HttpURLConnection connection, LinkedHashMap<String, String> headers) {
        if (headers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Reads to the end in 4096-byte blocks and decodes the whole body at once as UTF-8, so
     * multi-byte characters split across blocks still decode correctly. A null stream, which
     * getErrorStream can return, yields the fallback entry.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return StringDecoder.decodeEntry(-1166397803181037274L);
        }
        try (InputStream in = new BufferedInputStream(inputStream); ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Maps any input to one of two method entries. Trimmed, upper-cased input equal to the second
     * entry keeps that entry; everything else, including null or empty input, becomes the first.
     */
    public static String normalizeMethod(String str) {
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decodeEntry(-467003149658187958L);
        }
        String upperCase = str.trim().toUpperCase();
        if (StringDecoder.decodeEntry(-2802527233525240137L).equals(upperCase)) {
            return StringDecoder.decodeEntry(-2802527233525240137L);
        }
        return StringDecoder.decodeEntry(-467003149658187958L);
    }

    /**
     * Case-insensitive key lookup; an empty map or an empty key gives false.
     */
    public static boolean hasKeyIgnoreCase(LinkedHashMap<String, String> headers, String key) {
        if (headers.isEmpty() || TextUtils.isEmpty(key)) {
            return false;
        }
        for (String headerKey : headers.keySet()) {
            if (key.equalsIgnoreCase(headerKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * queryParams and headers must be non-null. body may be null or empty, in which case nothing
     * is written.
     */
    public static EventRecord request(String url, LinkedHashMap<String, String> queryParams, String body, LinkedHashMap<String, String> headers) throws IOException {
        if (!queryParams.isEmpty()) {
            StringBuilder sb = new StringBuilder(url);
            // If the URL lacks the first separator entry, a '?' is appended. If it has one but
            // ends in neither separator entry, an '&' is added before the new pairs.
            if (!url.contains(StringDecoder.decodeEntry(4400921797886781221L))) {
                sb.append('?');
            } else if (!url.endsWith(StringDecoder.decodeEntry(4400921797886781221L)) && !url.endsWith(StringDecoder.decodeEntry(4372121573433375635L))) {
                sb.append('&');
            }
            // isFirst puts '&' only between pairs written here, and empty keys are skipped without
            // using up the first slot. Example: {a=1, ""=x, b=null} gives a=1&b= followed by the
            // encoded fallback entry.
            boolean isFirst = true;
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    if (!isFirst) {
                        sb.append('&');
                    }
                    String query;
                    if (entry.getValue() == null) {
                        query = StringDecoder.decodeEntry(-1166397803181037274L);
                    } else {
                        query = entry.getValue();
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    sb.append(URLEncoder.encode(key, charset.name()));
                    sb.append('=');
                    sb.append(URLEncoder.encode(query, charset.name()));
                    isFirst = false;
                }
            }
            url = sb.toString();
        }
        String method = StringDecoder.decodeEntry(-2802527233525240137L);
        // An empty URL fails with IOException before any connection is opened.
        if (TextUtils.isEmpty(url)) {
            throw new IOException(StringDecoder.decodeEntry(6814123926768142266L));
        }
        HttpURLConnection connection = null;
        EventRecord record;
        try {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(normalizeMethod(method));
                // Allows 10 s to connect and 15 s to read; either timeout surfaces as an
                // IOException from the calls below.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                applyHeaders(connection, headers);
                byte[] bytes = TextUtils.isEmpty(body) ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                if (bytes.length > 0) {
                    connection.setDoOutput(true);
                    // The caller's header wins: the default is set only when no header with that
                    // name exists in any letter case. The length header is set to the body's byte
                    // count, not its character count.
                    if (!hasKeyIgnoreCase(headers, StringDecoder.decodeEntry(-8064342547826758586L))) {
                        connection.setRequestProperty(StringDecoder.decodeEntry(-8064342547826758586L), StringDecoder.decodeEntry(1746829138399490135L));
                    }
                    connection.setRequestProperty(StringDecoder.decodeEntry(7311221766020846761L), String.valueOf(bytes.length));
                    try (BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream())) {
                        out.write(bytes);
                        out.flush();
                    }
                }
                int status = connection.getResponseCode();
                String responseMessage = connection.getResponseMessage();
                // Statuses 200 to 399 read the normal stream, and any other status reads the error
                // stream. This returns 4xx and 5xx bodies in the record instead of throwing.
                InputStream responseStream = (status < 200 || status >= 400) ? connection.getErrorStream() : connection.getInputStream();
                String responseText = readStream(responseStream);
                Map<String, List<String>> headerFields = connection.getHeaderFields();

                record = new EventRecord(status, responseMessage == null ? StringDecoder.decodeEntry(-1166397803181037274L) : responseMessage, responseText, headerFields == null ? Collections.emptyMap() : headerFields);
            } catch (IOException e) {
                String tag = StringDecoder.decodeEntry(-345860090009324537L);
                String message = StringDecoder.decodeEntry(2942607804656278605L) + url;
                if (Logger2.enabled) {
                    String formattedTag = Logger2.formatTag(tag);
                    if (message == null) {
                        message = StringDecoder.decodeEntry(-1166397803181037274L);
                    }
                    Logger2.log(6, formattedTag, message);
                }
                throw e;
            }
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        // The success path disconnects only after the body and headers have been read into the
        // record.
        connection.disconnect();
        return record;
    }
}

/*
 * Opens configured HttpURLConnection objects for POST and GET requests. openConnection applies the
 * shared settings and headers. openPostConnection connects and writes an optionally gzipped body,
 * while openGetConnection can follow redirects itself, one request at a time. Errors are printed
 * and swallowed, so callers get either null or whatever connection existed when the error hit, and
 * must check the response themselves.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public abstract class HttpConnectionFactory {

    /**
     * headers may be null; when it holds Content-Encoding set to gzip in any case, the body is
     * compressed before sending, and the header itself goes out as given.
     */
    public static HttpURLConnection openPostConnection(byte[] postData, String newUrl, HashMap headers) {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        try {
            URL url = new URL(newUrl);
            String httpMethod = "POST";
            conn = openConnection(url, httpMethod, headers);
            if (null == conn) {
                return null;
            }
            // Output must be enabled before connect, since it cannot be changed once the
            // connection is made.
            conn.setDoOutput(true);
            conn.connect();
            if (postData != null) {
                if (null != headers && headers.containsKey(CONTENT_ENCODING)) {
                    String encoding = (String) headers.get(CONTENT_ENCODING);
                    if (encoding != null && encoding.equalsIgnoreCase(ENCODING_GZIP)) {
                        ByteArrayOutputStream arr = new ByteArrayOutputStream();
                        GZIPOutputStream zipStream = new GZIPOutputStream(arr);
                        zipStream.write(postData);
                        zipStream.finish();
                        zipStream.close();
                        postData = arr.toByteArray();
                        if (CartyLog.isLogEnabled()) {
                            Log.d("CTHttpUrlConnection", "gzip encode");
                        }
                    }
                }
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(postData);
                dos.flush();
            } else {
                // A null body still opens and flushes the output stream, so the POST is sent with
                // an empty body.
                dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes("");
                dos.flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing the data stream closes the connection's output stream; the connection itself
            // stays open and is returned for reading the response.
            if (null != dos) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return conn;
    }

    private static final String ENCODING_GZIP = "gzip";
    private static final String CONTENT_ENCODING = "Content-Encoding";

    /**
     * With followRedirect false a single GET is made; otherwise redirects are followed by hand,
     * because openConnection turns off automatic redirects for GET.
     */
    public static HttpURLConnection openGetConnection(String newUrl, boolean followRedirect, HashMap headers) {
        HttpURLConnection conn = null;
        if (followRedirect) {
            try {
                Object url = new URL(newUrl);

                // i runs from 0 to 20, so at most 21 requests are made.
                for (int i = 0; i <= 20; ++i) {
                    conn = openConnection((URL) url, "GET", headers);
                    if (null == conn) {
                        return null;
                    }
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    // Only these 3xx codes count as redirects; 304 and every other code end the
                    // loop with conn still connected.
                    boolean redirect = responseCode == 300
                            || responseCode == 301
                            || responseCode == 302
                            || responseCode == 303
                            || responseCode == 307
                            || responseCode == 308;
                    if (!redirect) {
                        break;
                    }

                    String location = conn.getHeaderField("Location");
                    conn.disconnect();
                    if (location != null) {
                        url = new URL((URL) url, location);
                        String currentProtocol = ((URL) url).getProtocol();
                        if (!"https".equals(currentProtocol) && !"http".equals(currentProtocol)) {
                            url = null;
                        }
                    } else {
                        url = null;
                    }
                    if (url == null) {
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        } else {
            try {
                URL url = new URL(newUrl);
                conn = openConnection(url, "GET", headers);
                if (null == conn) {
                    return null;
                }
                conn.connect();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return conn;


    }

    /**
     * Returns null for an empty method; a null url throws inside the try and also yields null.
     */
    public static HttpURLConnection openConnection(URL url, String method, HashMap headers) {
        if (TextUtils.isEmpty(method)) {
            return null;
        }
        HttpURLConnection openUrlConnection = null;
        try {
            openUrlConnection = (HttpURLConnection) url.openConnection();
            if (openUrlConnection == null) {
                if (CartyLog.isLogEnabled()) {
                    Log.e("CTHttpUrlConnection", "openUrlConnection is null");
                }

                return null;
            } else {
                openUrlConnection.setDoInput(true);
                openUrlConnection.setUseCaches(false);
                openUrlConnection.setRequestMethod(method);
                // The connect and read timeouts are each 20000 ms, or 20 seconds.
                openUrlConnection.setConnectTimeout(20000);
                openUrlConnection.setReadTimeout(20000);
                // Automatic redirects are off only for GET, so openGetConnection sees each 3xx
                // itself; POST keeps the default.
                if (TextUtils.equals(method, "GET")) {
                    openUrlConnection.setInstanceFollowRedirects(false);
                }

                HashMap setWithHeaders = new HashMap<>();
                if (headers != null && !headers.isEmpty()) {
                    ((HashMap) setWithHeaders).putAll(headers);
                }

                // These defaults are set first, so a caller header with the same name replaces
                // them.
                openUrlConnection.setRequestProperty("Charset", "UTF-8");
                openUrlConnection.setRequestProperty("Connection", "Keep-Alive");
                openUrlConnection.setRequestProperty("User-Agent", DeviceInfo2.getInstance().getUserAgent());

                if (!((HashMap) setWithHeaders).isEmpty()) {
                    if (CartyLog.isLogEnabled()) {
                        Log.e("CTHttpUrlConnection", "headers:" + setWithHeaders);
                    }

                    Set<String> keys = ((HashMap) setWithHeaders).keySet();

                    // Entries with an empty key or empty value are skipped; a value that is not a
                    // String throws in the cast, and the catch returns the connection with only
                    // the headers set so far.
                    for (String key : keys) {
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }

                        String value = (String) ((HashMap) setWithHeaders).get(key);
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        openUrlConnection.setRequestProperty(key, value);
                    }
                }

                return openUrlConnection;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return openUrlConnection;
    }

}

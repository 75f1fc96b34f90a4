/*
 * Implements three named one-argument functions for an expression interpreter, choosing the
 * behavior by kind: URL-encode, URL-decode, or split a URL string into scheme, host, port, path,
 * query map and fragment.
 */
package net.norvilor;

import android.net.Uri;

import com.kwai.network.a.aj;
import com.kwai.network.a.cj;
import com.kwai.network.library.neo2.rpn.util.ExtraFunctions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

public final class UrlFunction extends cj {

    public final int kind;

    @Override
    public Object a(aj rpnInterpreter, Object value, Object defValue) {
        switch (kind) {
            case 0:
                try {
                    // Null becomes an empty string; other values go through String.valueOf, so,
                    // for example, the string a b&c encodes to a+b%26c.
                    return null == value ? "" : URLEncoder.encode(String.valueOf(value), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("urlEncode fail", e);
                }

            case 1:
                try {
                    // Null becomes an empty string, and any other value must be a String; for
                    // example, a+b%26c decodes back to a b&c. A malformed percent escape throws
                    // IllegalArgumentException, which is not caught here.
                    return null == value ? "" : URLDecoder.decode((String) value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("urlDecode fail", e);
                }

            default:
                ExtraFunctions.Url result = null;

                if (null != value) {
                    try {
                        Uri uri = Uri.parse((String) value);
                        ExtraFunctions.Url parsed = new ExtraFunctions.Url();
                        parsed.scheme = uri.getScheme();
                        parsed.host = uri.getHost();
                        // Uri.getPort gives -1 when the string has no port, so an absent port is
                        // stored as 0.
                        parsed.port = uri.getPort() <= 0 ? 0 : uri.getPort();
                        parsed.path = uri.getPath();

                        parsed.query = new HashMap();
                        for (String key : uri.getQueryParameterNames()) {
                            // getQueryParameter returns the first value for a name, so a repeated
                            // parameter keeps only its first value in the map.
                            parsed.query.put(key, uri.getQueryParameter(key));
                        }

                        parsed.fragment = uri.getFragment();
                        result = parsed;
                    } catch (Exception e) {
                        // ignore
                    }
                }

                return result;
        }

    }

    public UrlFunction(String name, int parNum, int kind) {
        super(name, parNum);
        this.kind = kind;
    }
}

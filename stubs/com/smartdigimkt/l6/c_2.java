/* Stand-in for an obfuscated smartdigimkt SDK internal (com.smartdigimkt.l6.c_2; not served here): the WebView JavaScript bridge helper. a calls a page function with one string argument; d does the same for a view that may not be a WebView yet, keeping the call until one is given. */
package com.smartdigimkt.l6;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /** Calls made before a WebView was there, as "function(argument)" scripts. */
    public final List<String> pending = new ArrayList<>();

    public static void a(c_2 helper, WebView webView, String function, String argument) {
        String script = function + "(" + JSONObject.quote(argument == null ? "" : argument) + ")";
        if (webView == null) {
            helper.pending.add(script);
            return;
        }
        for (String earlier : helper.pending) {
            webView.evaluateJavascript(earlier, null);
        }
        helper.pending.clear();
        webView.evaluateJavascript(script, null);
    }

    public static void d(c_2 helper, Object view, String function, String argument) {
        a(helper, view instanceof WebView ? (WebView) view : null, function, argument);
    }
}

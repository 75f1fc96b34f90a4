/*
 * Stand-in for the Moloco ad renderer's HTML preparer (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.n_2;
 * Moloco is not served): a() makes sure the ad markup is a whole HTML document, wrapping a fragment in html/body.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public class n_2 {
    public static String a(String html) {
        String lower = html.toLowerCase(java.util.Locale.ROOT);
        if (lower.contains("<html")) {
            return html;
        }
        return "<html><head></head><body>" + html + "</body></html>";
    }
}

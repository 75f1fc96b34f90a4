/*
 * Stand-in for Vungle's com.vungle.ads.internal.ui.VungleWebClient (Vungle is not served):
 * c(delegate, command, args, client, webView) hands an MRAID command to the delegate and, if it was
 * handled, tells the page the command is done.
 */
package com.vungle.ads.internal.ui;

import android.webkit.WebView;
import com.vungle.ads.internal.ui.view.WebViewAPI;
import kotlinx.serialization.json.c_2;

public class VungleWebClient {
    public static void c(WebViewAPI.MraidDelegate delegate, String command, c_2 args, VungleWebClient client, WebView webView) {
        if (delegate.processCommand(command, args)) {
            webView.evaluateJavascript("window.vungle.mraidBridge.notifyCommandComplete()", null);
        }
    }
}

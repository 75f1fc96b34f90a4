/* Stand-in for Vungle's com.vungle.ads.internal.ui.view.WebViewAPI (Vungle is not served): its MRAID delegate. */
package com.vungle.ads.internal.ui.view;

import kotlinx.serialization.json.c_2;

public interface WebViewAPI {
    interface MraidDelegate {
        boolean processCommand(String command, c_2 arguments);
    }
}

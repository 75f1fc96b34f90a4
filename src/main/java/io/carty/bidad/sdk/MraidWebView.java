package io.carty.bidad.sdk;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * An ad WebView with the MRAID bridge: scripts run in the page, and the bridge is told the
 * placement, sizes and viewability once the page has loaded.
 */
public class MraidWebView extends EpisodeWebView {
    public boolean viewable = true;
    public boolean bridgeReady;

    public MraidWebView(Context context) {
        super(context);
    }

    public void executeScript(String script) {
        if (script == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    public void injectJavaScript(String script) {
        executeScript(script);
    }

    @Override
    public void notifyLoaded() {
        if (!bridgeReady && getParent() instanceof ViewGroup) {
            bridgeReady = true;
            AdViewUtil.initMraidBridge((ViewGroup) getParent(), this);
        }
    }
}

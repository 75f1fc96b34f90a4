package io.carty.bidad.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView an HTML ad renders in. Its listener hears a touch (onReady: the next navigation is
 * a user click), the end of the first page load (onRelease) and each navigation the page asks for
 * (onError with the URL); navigations never load in the view itself.
 */
public class EpisodeWebView extends WebView {
    public NativeEventListener listener;
    public boolean loadFinished;
    public boolean ignoreUrlLoading;

    @SuppressLint("SetJavaScriptEnabled")
    public EpisodeWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        WebViewHelper.configureAppCache(context, settings);
        WebViewHelper.enableThirdPartyCookies(this);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new AdWebViewClient(this));
        setWebChromeClient(new JsDialogAutoConfirmClient());
    }

    /** Called after every finished page; the MRAID view starts its bridge here. */
    public void notifyLoaded() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onReady();
        }
        return super.onTouchEvent(event);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL("https://localhost/", html, "text/html", "UTF-8", null);
    }
}

/*
 * Drives an ad web view's loading lifecycle by counting page loads in loadingCount and reporting
 * back to the EpisodeWebView it holds. onPageStarted raises the counter to at least one and hides
 * the view, shouldOverrideUrlLoading adds one and keeps the navigation from happening, and
 * onPageFinished subtracts one, firing the holder's listener once when the count reaches zero.
 * Every finished page also gets a viewport meta tag injected and calls notifyLoaded on the holder.
 */
package io.carty.bidad.sdk;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public final EpisodeWebView bannerHolder;
    /**
     * Outstanding loads; starts at 0 so the first onPageStarted lifts it to 1.
     */
    public int loadingCount = 0;

    public AdWebViewClient(EpisodeWebView holder) {
        this.bannerHolder = holder;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Math.max rather than an increment, so a load already counted by shouldOverrideUrlLoading
        // is not counted twice: a count of 1 after an override stays 1 here.
        this.loadingCount = Math.max(this.loadingCount, 1);
        this.bannerHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Example: start (1) then finish gives 0 and reports; with an intercepted URL in between,
        // start 1, override 2, finish 1, so nothing is reported yet.
        --this.loadingCount;
        if (this.loadingCount == 0) {
            // only the first completed load is reported
            if (this.bannerHolder.loadFinished) {
                return;
            }
            this.bannerHolder.loadFinished = true;
            if (this.bannerHolder.listener != null) {
                this.bannerHolder.listener.onRelease();
            }
        }
        // Runs on every finish, not only the reported one, and adds a fixed-width, non-zoomable
        // viewport only when the page has none.
        this.bannerHolder.loadUrl("javascript:var meta = document.querySelector('meta[name=viewport]');if (!meta){meta = document.createElement('meta');meta.name = 'viewport'; meta.content = 'width=device-width,user-scalable=no,initial-scale=1,maximum-scale=1';document.getElementsByTagName('head')[0].appendChild(meta);}");
        this.bannerHolder.notifyLoaded();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each intercepted URL adds one to loadingCount, and returning true keeps the WebView from
        // loading it itself.
        ++this.loadingCount;
        // The holder's ignoreUrlLoading flag suppresses the listener's onError for intercepted
        // URLs.
        if (this.bannerHolder.listener != null && !this.bannerHolder.ignoreUrlLoading) {
            this.bannerHolder.listener.onError(url);
        }
        return true;
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the WebView the loss of its render process has been handled, so the
        // app process is not ended because of it.
        return true;
    }
}

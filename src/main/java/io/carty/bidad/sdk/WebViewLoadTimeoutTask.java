/*
 * Runs when a banner's WebView takes too long to load: it cancels the banner's pending refresh on
 * the main handler, then reports a failure with code 24 and "900".
 */
package io.carty.bidad.sdk;

public final class WebViewLoadTimeoutTask implements Runnable {

    public final BannerAdImpl bannerAd;

    public WebViewLoadTimeoutTask(BannerAdImpl bannerAdImpl) {
        this.bannerAd = bannerAdImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BannerAdImpl bannerAdImpl = this.bannerAd;
        ThreadManager.getInstance().mainHandler.removeCallbacks(bannerAdImpl.refreshRunnable);
        bannerAdImpl.onFailed("webview load timeout", 24, "900");
    }
}

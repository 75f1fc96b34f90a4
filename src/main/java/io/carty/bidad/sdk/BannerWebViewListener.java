/*
 * Handles a banner's web view events: onReady marks the banner ready, onRelease cancels the
 * pending refresh and starts a measurement session once, and onError treats a landing url as a
 * click or an automatic jump.
 */
package io.carty.bidad.sdk;

import android.util.Log;

public final class BannerWebViewListener implements NativeEventListener {
    public final BannerAdImpl banner;

    public BannerWebViewListener(BannerAdImpl banner) {
        this.banner = banner;
    }

    @Override
    public void onReady() {
        Log.v("CTBannerImpl", "onClicked");
        banner.isReady = true;
    }

    @Override
    public void onRelease() {
        ThreadManager.getInstance().mainHandler.removeCallbacks(banner.refreshRunnable);
        // Only the first release creates the session, and the markup and web view are set before
        // it starts.
        if (banner.adState == null) {
            banner.adState = new OmidSession();
            banner.adState.adm = banner.bid.getAdm();
            banner.adState.webView = banner.webView;
            banner.adState.startSession(2);
            banner.adState.startAdSession();
            banner.adState.recordLoaded();

            Log.v("CTBannerImpl", "CTBannerImpl start loaded");
        }

        Log.v("CTBannerImpl", "CTBannerImpl WebView onLoaded");
    }

    @Override
    public void onError(String landingUrl) {
        String isolateId = "onJump :" + landingUrl;
        if (CartyLog.isLogEnabled()) {
            Log.v("CTBannerImpl", isolateId);
        }

        // Urls with this prefix are ignored, with no click and no report.
        if (landingUrl.startsWith(":data:text")) {
            return;
        }


        int jumpCode = banner.canJump();
        // The ready flag is consumed here, so only one event per onReady takes this path.
        if (banner.isReady) {
            banner.isReady = false;
            banner.handleClick();
            banner.handleWebView(landingUrl, banner.webView);
        } else {
            // Without a prior onReady, the click runs only when canJump returned 0, and the code
            // is reported either way when a reporter exists.
            if (jumpCode == 0) {
                banner.handleClick();
                banner.handleWebView(landingUrl, banner.webView);
            }
            // 记录自动点击信息
            if (null != banner.reporter) {
                banner.reporter.reportAutoClick(jumpCode);
            }
        }
    }


}

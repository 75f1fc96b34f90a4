/*
 * Builds a banner's view from the loader's bid and resource. showBanner picks image or WebView
 * content, sizes it, adds it with a privacy icon to the banner view and starts the impression
 * checks. The WebView path arms a timeout task on the main handler; destroy removes that task,
 * ends the OMID session and detaches and frees the views.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.CTBaseAd;
import io.carty.bidad.sdk.openapi.banner.CTBannerAdListener;
import io.carty.bidad.sdk.openapi.banner.CTBannerView;
import io.carty.bidad.sdk.openapi.interfaces.ICTBanner;

/**
 * A loaded banner. HTML markup (bid mtype 1) renders in an MRAID WebView that must finish loading
 * within 10 s; a banner the server marks for native rendering (dsp_ad_type 10) shows its main
 * image. Showing replaces the banner the refresh controller showed before.
 */
public final class BannerAdImpl extends BaseAdImpl implements ICTBanner {
    public static final long WEBVIEW_LOAD_TIMEOUT = 10000L;
    public final CTBannerView bannerView;
    public final AdRenderState resource;
    public final io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo nativeInfo;
    public final CTBaseAd ad;
    /**
     * Posted by buildWebView WEBVIEW_LOAD_TIMEOUT after loading starts; destroy removes it from
     * the main handler.
     */
    public final Runnable refreshRunnable = new WebViewLoadTimeoutTask(this);
    public MraidWebView webView;
    public ImageView imageView;
    /** Set by a touch on the WebView: the next navigation is the user's click. */
    public boolean isReady;
    public boolean shown;
    public CTBannerAdListener bannerAdListener;
    public BannerRefreshController refreshController;

    public BannerAdImpl(CTBannerView bannerView, AbstractAdLoader loader, String requestId, CTAdRequest request) {
        super(loader, requestId, request);
        this.bannerView = bannerView;
        this.resource = loader.resource;
        this.nativeInfo = loader.nativeInfo;
        this.ad = baseAd;
        // The banner is itself the wrapped ad that callers are handed.
        wrappedAd = this;
    }

    @Override
    public void onPrepare() {
        if (listenerHolder == null) {
            // A holder set earlier is kept; only a missing one is created.
            listenerHolder = new BannerCloseCallback(this);
        }
    }

    @Override
    public int getFormat() {
        return 40;
    }

    @Override
    public AdInfo2 getAdInfo() {
        return resource == null ? null : resource.adInfo;
    }

    @Override
    public void setBannerAdListener(CTBannerAdListener adListener) {
        bannerAdListener = adListener;
        // The same listener is held both here and by the base class.
        setAdListener(adListener);
    }

    public boolean isNativeRender() {
        return confInfo != null && confInfo.getDsp_ad_type() == 10 && resource != null;
    }

    /** Puts the banner into its view (once) and starts the impression checks. */
    public void showBanner() {
        if (shown || destroyed.get() || bannerView == null) {
            return;
        }
        if (!canShow()) {
            return;
        }
        // shown is set before the content is built, so a failed build is not retried by a later
        // call.
        shown = true;
        BannerRefreshController controller = refreshController;
        // Within one refresh controller the banner shown before is destroyed, unless it is this
        // one, so only one banner stays live.
        if (controller != null) {
            BannerAdImpl previous = controller.currentLoader;
            if (previous != null && previous != this) {
                previous.destroy();
            }
            controller.currentLoader = this;
        }
        Context context = bannerView.getContext();
        // Example: request width 0 and configured w 300 give 300 dp; both 0 give 320 dp. Height
        // falls back to 50 dp the same way.
        int width = sizePx(context, request == null ? 0 : request.getWidth(), confInfo == null ? 0 : confInfo.getW(), 320);
        int height = sizePx(context, request == null ? 0 : request.getHeight(), confInfo == null ? 0 : confInfo.getH(), 50);
        bannerView.removeAllViews();
        View content = isNativeRender() ? buildImageView(context) : buildWebView(context);
        if (content == null) {
            // The failure is reported with shown already true, and nothing is added to the banner
            // view.
            onFailed("banner content is empty", 24, "900");
            return;
        }
        bannerView.addView(content, BannerLayoutParams.createLayoutParams(bannerView, width, height, 0));
        AdViewUtil.addPrivacyIcon(bannerView, DimenUtil.dpToPx(context, 14), DimenUtil.dpToPx(context, 14));
        checkAndShow(bannerView);
    }

    private static int sizePx(Context context, int requested, int configured, int fallback) {
        // Any non-positive value falls through, so the request beats the configuration and both
        // beat the fallback.
        int dp = requested > 0 ? requested : configured > 0 ? configured : fallback;
        return DimenUtil.dpToPx(context, dp);
    }

    private View buildWebView(Context context) {
        String adm = bid == null ? null : bid.getAdm();
        if (TextUtils.isEmpty(adm)) {
            return null;
        }
        webView = new MraidWebView(context);
        webView.listener = new BannerWebViewListener(this);
        // Posting before loadHtml means a load that never completes still runs the timeout task
        // after 10 s.
        ThreadManager.getInstance().mainHandler.postDelayed(refreshRunnable, WEBVIEW_LOAD_TIMEOUT);
        webView.loadHtml(adm);
        return webView;
    }

    private View buildImageView(Context context) {
        if (TextUtils.isEmpty(resource.imageUrl)) {
            return null;
        }
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().loadImage(reporter, 1, resource.imageUrl, imageView);
        imageView.setOnClickListener(view -> {
            handleClick();
            // The click is recorded first, then the deeplink or first click URL is opened;
            // handleWebView gets null when none exists.
            handleWebView(clickUrl(), null);
        });
        return imageView;
    }

    private String clickUrl() {
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        // A deeplink in the bid's extension wins over every collected click URL.
        if (bid != null && bid.getExt() != null && !TextUtils.isEmpty(bid.getExt().getDeeplink())) {
            return bid.getExt().getDeeplink();
        }
        NativeAdHelper.collectClickUrls(nativeInfo, resource, urls);
        return urls.isEmpty() ? null : urls.get(0);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removing the pending timeout keeps it from running against a destroyed banner.
        ThreadManager.getInstance().mainHandler.removeCallbacks(refreshRunnable);
        if (adState != null) {
            adState.finishSession();
            adState = null;
        }
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed, and a destroy error
            // is only logged.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            try {
                webView.destroy();
            } catch (Throwable t) {
                if (CartyLog.isLogEnabled()) {
                    Log.w("CTBannerImpl", "webview destroy error " + t);
                }
            }
            webView = null;
        }
        // The image view is only detached; no further clean-up is done for it.
        if (imageView != null && imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
    }
}

/*
 * Lays out a splash's non-native content in one of two ways. showVideoLayout puts a new
 * MraidWebView in webContainer, loads the bid's markup and hides the media, image, blur and mute
 * views. showImageLayout hides webContainer and either hands the cached VAST file to mediaView or
 * loads the end-card URL through ImageLoader, with mainImageView as target and blurView as backup.
 * bindOmid gives the entries of views a click handler that reports to splashAd with a deeplink or
 * click URL. Each layout method throws IllegalStateException when it has nothing it can show.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;

import java.util.ArrayList;

/**
 * The content of a splash that is not rendered natively: HTML markup in a WebView, or a VAST video
 * (falling back to its end-card image over a blurred copy). views lists what counts as the ad for
 * clicks and OMID.
 */
public final class InterstitialSplashView {
    public int skipDuration;
    public boolean addGroupToList;
    public SplashSkipAction skipAction;
    public SplashAdImpl splashAd;
    public CTPayloadInfo.SeatBid.Bid bid;
    public AdEventTracker reporter;
    public AdInfo2 adInfo;
    public boolean biddingEnabled;
    public boolean mute;
    public ViewGroup container;
    /**
     * Views that take the ad's click in bindOmid; null entries and muteView are skipped there.
     */
    public final ArrayList<View> views = new ArrayList<>();
    public ViewGroup webContainer;
    public MraidWebView webView;
    public ImageView blurView;
    public CTMediaView mediaView;
    public ImageView mainImageView;
    public ImageView muteView;
    public ImageView imageView;
    public ImageView backupImageView;
    public Bitmap bitmap;
    public OmidSession omidSession;

    /** Markup that is ready at once (HTML/MRAID) plays in the WebView. */
    public void showVideoLayout() {
        // The check runs before anything is created, so a failed call leaves the container
        // untouched.
        if (webContainer == null || bid == null || TextUtils.isEmpty(bid.getAdm())) {
            throw new IllegalStateException("no web container or markup");
        }
        webView = new MraidWebView(webContainer.getContext());
        webView.listener = new NativeEventListener() {
            // Set by onReady; it gates onError, so a url counts as a click only after onReady has
            // run.
            boolean touched;

            @Override
            public void onReady() {
                touched = true;
            }

            @Override
            public void onError(String url) {
                if (touched && splashAd != null) {
                    // Cleared before handling, so a second url before the next onReady is ignored.
                    touched = false;
                    splashAd.handleClick();
                    splashAd.handleWebView(url, webView);
                }
            }

            @Override
            public void onRelease() {
                // The session is made on the first onRelease only, and later calls keep it.
                // startSession(2), startAdSession and recordLoaded run in that order.
                if (omidSession == null) {
                    omidSession = new OmidSession();
                    omidSession.adm = bid.getAdm();
                    omidSession.webView = webView;
                    omidSession.startSession(2);
                    omidSession.startAdSession();
                    omidSession.recordLoaded();
                }
            }
        };
        // The page fills the container. The container is then shown and the markup loaded, and the
        // video and image views are hidden so only the page is visible.
        webContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        webView.loadHtml(bid.getAdm());
        hide(mediaView);
        hide(mainImageView);
        hide(blurView);
        hide(muteView);
    }

    /** A VAST ad: its cached video, else its end-card image over a blurred copy. */
    public void showImageLayout(Context context) {
        hide(webContainer);
        // A cached media file means the video plays in mediaView, muted as mute says, with its own
        // auto control. mainImageView is hidden and no end card is loaded.
        if (mediaView != null && adInfo != null && !TextUtils.isEmpty(adInfo.getDiskMediaFileUrl())) {
            mediaView.setMute(mute);
            mediaView.setVastVideoConfig(adInfo);
            mediaView.setAutoControl(true);
            hide(mainImageView);
            return;
        }
        // Without a cached file the end card is used; a missing mainImageView or an empty URL
        // throws.
        String imageUrl = AdViewUtil.getEndCardUrl(adInfo);
        if (mainImageView == null || TextUtils.isEmpty(imageUrl)) {
            throw new IllegalStateException("no video and no end card");
        }
        hide(mediaView);
        hide(muteView);
        // imageView and backupImageView tell ImageViewLoader where the picture goes, so they are
        // set before loadImage is called.
        imageView = mainImageView;
        backupImageView = blurView;
        ImageLoader.getInstance().loadImage(new ResourceKey(imageUrl), new ImageViewLoader(this, context));
    }

    /** Slide-click mode: every part of the ad takes the click. */
    public void bindOmid() {
        for (View view : views) {
            // muteView keeps its own behaviour and does not count as an ad click.
            if (view == null || view == muteView) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (splashAd != null) {
                    splashAd.handleClick();
                    // clickUrl is read at click time, so a bid or adInfo changed after binding is
                    // the one used.
                    splashAd.handleWebView(clickUrl(), webView);
                }
            });
        }
    }

    /**
     * The bid's ext deeplink wins over adInfo's click URL. The result is null when there is no
     * deeplink and adInfo is null.
     */
    private String clickUrl() {
        if (bid != null && bid.getExt() != null && !TextUtils.isEmpty(bid.getExt().getDeeplink())) {
            return bid.getExt().getDeeplink();
        }
        return adInfo == null ? null : adInfo.getClickUrl();
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space; null views are ignored.
     */
    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}

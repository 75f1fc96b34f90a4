/*
 * Drives a splash ad from load to teardown. The constructor picks one of two render paths from the
 * configured DSP ad type: type 10 builds a native layout from AdRenderState with a click handler
 * and its own OmidSession, and any other type builds an InterstitialSplashView that holds its own
 * session. showAd registers this object under its request id and starts CTSplashActivity;
 * createSplashView, given that activity, inflates the content, starts measurement, places the
 * content in the SplashSkipAction container and starts the countdown. applyScale shrinks views for
 * a click-area effect until handleClick restores their sizes, and destroy releases listeners,
 * players and OMID sessions once.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.iab.omid.library.cartyio.adsession.media.MediaEvents;
import com.iab.omid.library.cartyio.adsession.media.Position;
import com.iab.omid.library.cartyio.adsession.media.VastProperties;

import app.ui.ClickDispatcher;
import io.carty.bidad.sdk.internal.FrequencyManager;
import io.carty.bidad.sdk.internal.adverts.ui.CTSplashActivity;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTAdTagView;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTSplash;
import io.carty.bidad.sdk.openapi.splash.CTSplashAdListener;

import java.util.ArrayList;
import java.util.List;

public final class SplashAdImpl extends BaseAdImpl implements ICTSplash {
    /**
     * DSP ad type from the config, or 0 without a config; the value 10 selects the native path in
     * every branch of this class.
     */
    public final int adType;
    public CTSplashAdListener splashAdListener;

    public AdInfo2 adInfo;
    public AdRenderState nativeAd;
    public CTAdmNativeInfo nativeInfo;
    /**
     * Skip and countdown controller; created in createSplashView and cleared in destroy.
     */
    public SplashSkipAction splashView;
    public CTSplashActivity splashActivity;
    public OmidSession omidSession;
    public MediaEvents mediaEvents;
    public InterstitialSplashView interstitialView;
    public NativeClickHandler nativeRegister;
    public boolean landscape;
    /**
     * Set by recordImpression.
     */
    public boolean shown;
    /**
     * Whether FrequencyManager allows the click-area effect for this ad; it gates applyScale and
     * the size restore in handleClick.
     */
    public boolean scaleEnabled;
    /**
     * Set by handleClick; once true, applyScale no longer shrinks views.
     */
    public boolean scaled;
    /**
     * Target size as a percent of the original; 100, or any value below 1, disables scaling.
     */
    public int scalePercent;


    public SplashAdImpl(AdContext context, String placementId, CTAdRequest adRequest) {
        super(context, placementId, adRequest);
        this.wrappedAd = this;
        this.adType = confInfo == null ? 0 : confInfo.getDsp_ad_type();
        // Native ads take nativeInfo and nativeAd from the context; other types take only adInfo,
        // so the other fields stay null.
        if (this.adType == 10) {
            this.nativeInfo = context.nativeInfo;
            this.nativeAd = context.nativeAd;
        } else {
            this.adInfo = context.adInfo;
        }
        if (confInfo != null) {
            scalePercent = confInfo.getCka_scl();
            scaleEnabled = FrequencyManager.getInstance().checkClickAreaEffect(confInfo, "ctSplashAd");
        }
    }

    @Override
    public final boolean isSufficientlyVisible(View view) {
        // Visibility is not measured for splash ads; the view always counts as visible.
        return true;
    }

    @Override
    public final int getFormat() {
        return 30;
    }

    @Override
    public final void recordImpression(ViewGroup viewGroup) {
        // After the base handling, each OMID session present gets the impression, and the
        // interstitial path also connects the MRAID bridge between its container and its WebView.
        super.recordImpression(viewGroup);
        shown = true;
        if (omidSession != null) {
            omidSession.recordImpression();
        }
        if (interstitialView != null) {
            if (interstitialView.omidSession != null) {
                interstitialView.omidSession.recordImpression();
            }
            AdViewUtil.initMraidBridge(interstitialView.container, interstitialView.webView);
        }
    }

    /**
     * checkPending lets this body run only once; a second call returns at once. Teardown goes
     * through the skip view links, the click handler, the advertiser popup, the native OMID
     * session, the interstitial player and session, then the listeners and base state. Any
     * Throwable is printed and skips the remaining steps.
     */
    @Override
    public final void destroy() {
        try {
            if (checkPending) {
                return;
            }
            checkPending = true;
            if (splashView != null) {
                splashView.adData = null;
                splashView.listener = null;
            }
            splashView = null;
            if (nativeRegister != null) {
                nativeRegister.rootContainer = null;
            }
            nativeRegister = null;
            if (advertiserPopup != null && advertiserPopup.isShowing()) {
                advertiserPopup.dismiss();
            }
            if (omidSession != null) {
                omidSession.finishSession();
                omidSession.removeObstructions();
                omidSession = null;
            }
            if (interstitialView != null) {
                // The player is released and its media-event link cleared before the session
                // finishes.
                CTMediaView mediaView = interstitialView.mediaView;
                if (mediaView != null) {
                    mediaView.releasePlayer();
                    interstitialView.mediaView.mediaEvents = null;
                }
                if (interstitialView.omidSession != null) {
                    interstitialView.omidSession.finishSession();
                    // With bidding, the session's WebView is detached and destroyed later by
                    // removeWebView; without it, only the friendly obstructions are removed.
                    if (interstitialView.biddingEnabled) {
                        interstitialView.omidSession.removeWebView(interstitialView.webContainer);
                    } else {
                        interstitialView.omidSession.removeObstructions();
                    }
                    interstitialView.omidSession = null;
                }
            }
            splashActivity = null;
            splashAdListener = null;
            super.destroy();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final AdInfo2 getAdInfo() {
        // For native ads the info lives on the render state, so the result is null when there is
        // no render state.
        if (adType == 10) {
            return nativeAd != null ? nativeAd.adInfo : null;
        }
        return adInfo;
    }

    @Override
    public final void prepareAd() {
        super.prepareAd();
        // Only the native path needs the click handler that binds clickable views to this ad.
        if (adType == 10) {
            nativeRegister = new NativeClickHandler(this, this.nativeInfo, this.nativeAd);
        }
    }

    @Override
    public final void onPrepare() {
        // Creates the event context once and attaches the stored splash listener; later calls do
        // nothing.
        if (listenerHolder == null) {
            listenerHolder = new AdEventContext(this);
            setAdListener(splashAdListener);
        }
    }

    /**
     * Marks the ad as clicked so that applyScale stops shrinking, then undoes earlier scaling when
     * scaleEnabled is set on the listening ad.
     */
    @Override
    public final void handleClick() {
        super.handleClick();
        scaled = true;
        if (splashView != null) {
            // After a click the skip view gets a fixed 20dp size again
            if (splashView.listener != null) {
                int size = DimenUtil.dpToPx(splashView.getContext(), 20);
                SplashAdImpl splashAd = splashView.listener;
                View skipView = splashView.closeView;
                if (skipView != null && splashAd.scaleEnabled) {
                    ViewGroup.LayoutParams params = skipView.getLayoutParams();
                    if (params != null) {
                        params.width = size;
                        params.height = size;
                        skipView.setLayoutParams(params);
                    }
                }
            }
            // and the scaled view gets its stored size back
            SplashAdImpl splashAd = splashView.listener;
            if (splashAd != null) {
                View scaledView = splashView.skipClickView;
                // Dimensions stored on the skip controller, which are put back on the scaled view.
                int width = splashView.skipWidth;
                int height = splashView.skipHeight;
                if (scaledView != null && splashAd.scaleEnabled) {
                    ViewGroup.LayoutParams params = scaledView.getLayoutParams();
                    if (params != null) {
                        params.width = width;
                        params.height = height;
                        scaledView.setLayoutParams(params);
                    }
                }
            }
        }
    }

    @Override
    public final void setSplashAdListener(CTSplashAdListener adListener) {
        // Also kept in a field so that onPrepare can attach it again when it builds the event
        // context.
        this.splashAdListener = adListener;
        setAdListener(adListener);
    }

    @Override
    public final void showAd(Activity activity) {
        // Show start is reported before canShow, so a refused show is still counted.
        if (reporter != null) {
            reporter.reportShowStart();
        }
        if (!canShow()) {
            return;
        }
        // destroyed serves as a once-only show flag here: the first call flips it and launches the
        // activity, and any later call fails with "already show ad".
        if (destroyed.compareAndSet(false, true)) {
            String requestId = this.requestId;
            if (!TextUtils.isEmpty(requestId)) {
                // CTSplashActivity finds this object by its request id; with an empty id nothing
                // is registered, yet the activity still starts.
                CTSplashActivity.pendingSplashImpls.put(requestId, this);
            }
            String requestIdTemp = this.requestId;
            Context context = DeviceInfo2.getInstance().getContext();
            Intent intent = new Intent(context, CTSplashActivity.class);
            intent.putExtra("requestId", requestIdTemp);
            // The context comes from DeviceInfo2 rather than the passed activity, and starting an
            // activity from a non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            onFailed("already show ad", 24, "900");
        }
    }

    /**
     * Builds the splash content inside the activity and returns the started countdown controller.
     * It returns null after onFailed when the bid has expired or no content view could be made.
     */
    public final SkipCountdownView createSplashView(CTSplashActivity splashActivity) {
        if (AdViewUtil.isAdExpired(bid)) {
            onFailed("ad is expired", 24, "900");
            return null;
        }
        // Defaults when there is no config: no skip button, no auto close, a 5-second skip time,
        // and the full-screen group on. Each config flag turns its feature on only when it equals
        // 1.
        int skipBtnSetting = 0;
        int autoClose = 0;
        int skipSeconds = 5;
        int showFullScreen = 1;
        if (confInfo != null) {
            skipBtnSetting = confInfo.getSkp();
            autoClose = confInfo.getAtc();
            skipSeconds = confInfo.getSdu();
            showFullScreen = confInfo.getGlc();
        }
        splashView = new SplashSkipAction(this, splashActivity, listenerHolder, this);
        splashView.setAllowShowSkip(skipBtnSetting == 1);
        splashView.setSkipTime(skipSeconds);
        splashView.setAutoClose(autoClose == 1);
        // Show the "about advertiser" entry only when the bid carries a link
        CTPayloadInfo.SeatBid.Bid adBid = this.bid;
        ClickDispatcher aboutClickListener = new ClickDispatcher(this, 6);
        CTAdTagView adTagView = splashView.adTagView;
        // The about entry stays hidden unless the bid extension carries a non-empty advertiser
        // link.
        if (adTagView != null && adBid != null && adBid.getExt() != null
                && !TextUtils.isEmpty(adBid.getExt().getAboutAdvertiserLink())) {
            View aboutContainer = adTagView.aboutContainer;
            if (aboutContainer != null) {
                aboutContainer.setVisibility(View.VISIBLE);
            }
            adTagView.aboutButton.setOnClickListener(aboutClickListener);
        }
        ViewGroup contentView;
        if (adType == 10) {
            ArrayList<View> clickableViews = new ArrayList<>();
            final AdEventTracker adEventTracker = reporter;
            final AdRenderState adRenderState = nativeAd;
            final boolean landscape = this.landscape;
            CTMediaView mediaView = null;
            // The layout is chosen by the landscape flag and inflated without a parent.
            ViewGroup viewGroup = (ViewGroup) ((LayoutInflater) splashActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(landscape ? ResourceIds.layout.ct_sdk_layout_native_splash_landscape_ad : ResourceIds.layout.ct_sdk_layout_native_splash_ad, null);
            if (viewGroup != null) {
                if (viewGroup.getParent() != null) {
                    ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
                }
                // The root comes first in clickableViews, so the whole layout is clickable and is
                // also registered as a friendly obstruction below.
                clickableViews.add(viewGroup);
                TextView titleView = viewGroup.findViewById(ResourceIds.id.ct_sdk_native_title_tv);
                if (titleView != null) {
                    if (!TextUtils.isEmpty(adRenderState.title)) {
                        titleView.setText(adRenderState.title);
                    }
                    clickableViews.add(titleView);
                }
                TextView descView = viewGroup.findViewById(ResourceIds.id.ct_sdk_native_text_tv);
                if (descView != null) {
                    if (!TextUtils.isEmpty(adRenderState.description)) {
                        descView.setText(adRenderState.description);
                    }
                    clickableViews.add(descView);
                }
                TextView ctaView = viewGroup.findViewById(ResourceIds.id.ct_sdk_native_cta_btn);
                if (ctaView != null) {
                    if (!TextUtils.isEmpty(adRenderState.callToAction)) {
                        ctaView.setText(adRenderState.callToAction);
                    }
                    clickableViews.add(ctaView);
                }
                ImageView iconView = viewGroup.findViewById(ResourceIds.id.ct_sdk_native_img_iv);
                if (iconView != null) {
                    if (!TextUtils.isEmpty(adRenderState.iconUrl)) {
                        ImageLoader.getInstance().loadImage(adEventTracker, 2, adRenderState.iconUrl, iconView);
                    }
                    clickableViews.add(iconView);
                }
                ImageView mainView = viewGroup.findViewById(ResourceIds.id.ct_sdk_native_main_img_iv);
                if (mainView != null) {
                    // When the render state has adInfo, the main image view is swapped for a
                    // CTMediaView in the same parent with the same layout params. If the image
                    // view has no parent or no params, nothing is added for it.
                    if (adRenderState.adInfo != null) {
                        // Replace the main image with a media view for video ads
                        ViewGroup.LayoutParams params = mainView.getLayoutParams();
                        ViewParent viewParent = mainView.getParent();
                        if (viewParent != null && params != null) {
                            ViewGroup parentGroup = (ViewGroup) viewParent;
                            parentGroup.removeView(mainView);
                            mediaView = new CTMediaView(splashActivity);
                            if (mediaView.getParent() != null) {
                                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                            }
                            parentGroup.addView(mediaView, params);
                            clickableViews.add(mediaView);
                        }
                    } else {
                        if (!TextUtils.isEmpty(adRenderState.imageUrl)) {
                            ImageLoader.getInstance().loadImage(adEventTracker, 1, adRenderState.imageUrl, mainView);
                        }
                        clickableViews.add(mainView);
                    }
                }
            }
            if (viewGroup == null) {
                onFailed("splashView is null", 24, "900");
                return null;
            }
            // ads_vast_tmp_b becomes true only when the native ad's adInfo has a non-empty video
            // URL, while vastproperties are built whenever that adInfo exists.
            boolean ads_vast_tmp_b = false;
            VastProperties vastproperties = null;
            omidSession = new OmidSession();
            omidSession.nativeInfo = this.nativeInfo;
            if (nativeAd != null && nativeAd.adInfo != null) {
                // Skippable after 5 seconds, autoplay on, standalone position.
                vastproperties = VastProperties.createVastPropertiesForSkippableMedia(5.0F, true, Position.STANDALONE);
                ads_vast_tmp_b = !TextUtils.isEmpty(nativeAd.adInfo.getVideoUrl());
                omidSession.adInfo = nativeAd.adInfo;
            }
            omidSession.adView = viewGroup;
            omidSession.friendlyViews = clickableViews;
            // Session setup runs in this order: create with type 1, start, then one loaded event.
            omidSession.startSession(1);
            omidSession.startAdSession();
            if (ads_vast_tmp_b) {
                // MediaEvents exists only for video; the media view receives it so it can report
                // playback.
                this.mediaEvents = omidSession.mediaEvents;
                if (mediaView != null) {
                    mediaView.setMediaEvent(this.mediaEvents);
                }
                omidSession.recordLoadedWithProperties(vastproperties);
            } else {
                omidSession.recordLoaded();
            }
            if (nativeRegister != null) {
                nativeRegister.rootContainer = viewGroup;
                // Binds clicks through the handler's ad, and adds touch listeners to the same
                // views only when sldClickEnabled is set.
                nativeRegister.adImpl.onBindView(viewGroup, clickableViews, false);
                if (sldClickEnabled) {
                    nativeRegister.setTouchListeners(clickableViews);
                }
            }
            contentView = viewGroup;
        } else {
            // Non-native path: the InterstitialSplashView receives the countdown settings, bid,
            // reporter, ad info and flags before its layout is inflated.
            interstitialView = new InterstitialSplashView();
            interstitialView.skipDuration = skipSeconds;
            interstitialView.addGroupToList = showFullScreen == 1;
            interstitialView.skipAction = splashView;
            interstitialView.splashAd = this;
            interstitialView.bid = bid;
            interstitialView.reporter = reporter;
            interstitialView.adInfo = getAdInfo();
            interstitialView.biddingEnabled = biddingEnabled;
            interstitialView.mute = mute;
            ViewGroup landscapeView = (ViewGroup) LayoutInflater.from(splashActivity)
                    .inflate(ResourceIds.layout.ct_sdk_layout_interstitial_splash, null);
            if (landscapeView != null) {
                if (landscapeView.getParent() != null) {
                    ((ViewGroup) landscapeView.getParent()).removeView(landscapeView);
                }
                interstitialView.container = landscapeView;
                // views collects the root when the full-screen setting is 1, plus each child view
                // found below.
                if (interstitialView.addGroupToList) {
                    interstitialView.views.add(landscapeView);
                }
                interstitialView.webContainer = landscapeView.findViewById(ResourceIds.id.ct_sdk_inter_splash_webview);
                interstitialView.blurView = landscapeView.findViewById(ResourceIds.id.ct_sdk_inter_splash_blur_iv);
                interstitialView.mediaView = landscapeView.findViewById(ResourceIds.id.ct_sdk_inter_splash_media_view);
                if (interstitialView.mediaView != null) {
                    interstitialView.views.add(interstitialView.mediaView);
                }
                interstitialView.mainImageView = landscapeView.findViewById(ResourceIds.id.ct_sdk_inter_splash_main_img_iv);
                if (interstitialView.mainImageView != null) {
                    interstitialView.views.add(interstitialView.mainImageView);
                }
                interstitialView.muteView = landscapeView.findViewById(ResourceIds.id.ct_sdk_inter_splash_mute_iv);
                if (interstitialView.muteView != null) {
                    interstitialView.muteView.setTag("ct_sdk_native_mute_tag");
                    interstitialView.views.add(interstitialView.muteView);
                }
                try {
                    // Bidding ads use the video layout and others the image layout; a failure here
                    // becomes the "splashView is null" failure below.
                    if (interstitialView.biddingEnabled) {
                        interstitialView.showVideoLayout();
                    } else {
                        interstitialView.showImageLayout(splashActivity);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    landscapeView = null;
                }
            }
            if (landscapeView == null) {
                onFailed("splashView is null", 24, "900");
                return null;
            }
            if (sldClickEnabled) {
                // OMID binding for the interstitial view happens here only when sldClickEnabled is
                // set.
                interstitialView.bindOmid();
            }
            landscapeView.addOnAttachStateChangeListener(new AttachStateListener(this, landscapeView));
            contentView = landscapeView;
        }
        // Move the content into the splash container and start the countdown
        ViewGroup parentView = (ViewGroup) contentView.getParent();
        if (parentView != null) {
            parentView.removeView(contentView);
        }
        ViewGroup adContainer = splashView.adContainer;
        if (adContainer != null) {
            adContainer.addView(contentView);
        }
        splashView.start();
        View shownContainer = splashView.adContainer;
        if (shownContainer != null) {
            shownContainer.setVisibility(View.VISIBLE);
        }
        return splashView;
    }

    /**
     * Shrinks a view's layout size to scalePercent; for example, 80 turns 300x150 into 240x120. It
     * does nothing after a click, at 100, at 0 or below, for a null view, or when the effect is
     * disabled.
     */
    public final void applyScale(View view) {
        if (scaled || scalePercent == 100 || scalePercent <= 0 || view == null) {
            return;
        }
        if (!scaleEnabled) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // The integer casts truncate; for example, 75% of 201 gives 150.
            float scale = scalePercent * 1F / 100;
            int width = params.width;
            int height = params.height;
            params.width = (int) (width * scale);
            params.height = (int) (height * scale);
            view.setLayoutParams(params);
        }
    }

    @Override
    public final void onBindView(ViewGroup container, List<View> clickableViews, boolean showAdFlag) {
        // Collects every descendant plus the container, configures each CTMediaView with mute,
        // auto control, mute button, image and player listener, then wires click listeners through
        // nativeRegister. Exceptions are only logged, and the attach listener is added even after
        // one.
        final ViewGroup target = container;
        try {
            final ArrayList<View> allViews = new ArrayList<>();
            AdViewUtil.collectChildViews(target, allViews);

            // The container itself is appended so that a CTMediaView used as the root is
            // configured too.
            allViews.add(target);
            for (View child : allViews) {
                if (child instanceof CTMediaView) {
                    ((CTMediaView) child).setMute(this.mute);
                    ((CTMediaView) child).setAutoControl(true);
                    ((CTMediaView) child).addMuteButton();
                    ((CTMediaView) child).showImage(this.reporter, this.nativeAd);
                    ((CTMediaView) child).setOnPlayerListener(this.nativeRegister);
                }
            }
            AdViewUtil.setClickListeners(clickableViews, allViews, this.nativeRegister);
        } catch (Exception e) {
            Log.v("CTBaseAdImpl", "register view click exception:" + e);
        }
        if (container != null) {
            container.addOnAttachStateChangeListener(new AttachStateListener(this, container));
        }
    }

    @Override
    public final boolean isCovered(ViewGroup container) {
        // Coverage is not measured; the ad never counts as covered.
        return false;
    }
}

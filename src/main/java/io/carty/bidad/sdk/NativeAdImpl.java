/*
 * Native ad that can be drawn either into the app's own views or into a built-in express layout.
 * The constructor takes its native info and render state from the manager. prepareAd builds the
 * click handler, and registerViewForInteraction binds the views. Binding walks the container's
 * child views, wires the media view and the ad-choice icon, starts an OMID session, attaches click
 * listeners and then calls handleExpose. The destroyed flag is set true on the first show and
 * guards against a second show. destroy returns early unless that flag is set and checkPending is
 * still false.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iab.omid.library.cartyio.adsession.media.Position;
import com.iab.omid.library.cartyio.adsession.media.VastProperties;

import app.rendering.PrivacyClickListener;
import app.ui.ClickDispatcher;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;
import io.carty.bidad.sdk.openapi.CTAdRequest;
import io.carty.bidad.sdk.openapi.interfaces.ICTNative;
import io.carty.bidad.sdk.openapi.nativead.CTNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdImpl extends BaseAdImpl implements ICTNative {

    public CTMediaView mediaView;
    public final CTAdmNativeInfo admNativeInfo;
    /**
     * Comes from the manager's resource, while admNativeInfo comes from the manager's nativeInfo.
     * Title, icon, media and adInfo are all read from this render state.
     */
    public final AdRenderState nativeInfo;

    public CTNativeAdListener adListener;
    public NativeExpressView expressView;
    public NativeClickHandler clickProxy;
    /**
     * A value of -1 means not yet computed. getVisibleCheckSize fills the field on first use and
     * keeps it.
     */
    public int visibleCheckSize = -1;

    public NativeAdImpl(NativeAdManager manager, String placementID, CTAdRequest request) {
        super(manager, placementID, request);
        wrappedAd = this;
        admNativeInfo = manager.nativeInfo;
        nativeInfo = manager.resource;
        // baseAd can be null here, in which case the render state is simply not forwarded.
        if (baseAd != null) {
            baseAd.setNativeInfo(nativeInfo);
        }
    }

    @Override
    public final void prepareAd() {
        super.prepareAd();
        // The handler copies this ad's bid and reporter when it is built, so it does not see
        // values assigned to them later.
        clickProxy = new NativeClickHandler(this, admNativeInfo, nativeInfo);
    }

    @Override
    public View getMediaView(Context context) {
        // The view is built once and reused, so later calls return the same view even when they
        // pass a different context.
        if (mediaView == null) {
            mediaView = new CTMediaView(context);
            mediaView.showImage(this.reporter, nativeInfo);
        }
        return mediaView;
    }

    @Override
    public View getNativeAdView(Context context, CTNativeAdListener adListener) {
        // Only rendering type 2 gets an express view; every other type logs and returns null.
        if (confInfo != null && confInfo.getRendering_type() == 2) {
            if (expressView == null) {
                expressView = new NativeExpressView(context, this);
                mediaView = expressView.mediaView;
                if (mediaView != null) {
                    mediaView.showImage(this.reporter, nativeInfo);
                }
            }
            // When the layout could not be inflated, rootView is null. registerViewForInteraction
            // then reports "native root container is null" and this method returns null.
            if (expressView != null) {
                ViewGroup rootView = expressView.rootView;
                // A second call reuses the same express view, but it fails with "already show ad"
                // because the shown flag is already set.
                registerViewForInteraction(rootView, expressView.clickableViews, adListener);
                return rootView;
            }
            return null;
        } else {
            Log.i("CartySDK", "not support express ad");
            return null;
        }
    }

    @Override
    public final int getVisibleHeight() {
        // Width and height share one square threshold, as seen in getVisibleCheckSize.
        return getVisibleCheckSize();
    }

    @Override
    public final int getVisibleWidth() {
        return getVisibleCheckSize();
    }

    @Override
    public void destroy() {
        try {
            // destroyed is set by registerViewForInteraction, so an ad that was never shown is not
            // torn down here. checkPending makes a second destroy a no-op.
            if (checkPending || !destroyed.get()) {
                return;
            }
            checkPending = true;
            // The OMID session is finished and its obstructions removed before the player is
            // released and the superclass is destroyed.
            if (this.adState != null) {
                this.adState.finishSession();
                this.adState.removeObstructions();
                this.adState = null;
            }

            if (mediaView != null) {
                mediaView.releasePlayer();
                mediaView.mediaEvents = null;
            }
            if (advertiserPopup != null && advertiserPopup.isShowing()) {
                advertiserPopup.dismiss();
            }
            adListener = null;
            super.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public AdInfo2 getAdInfo() {
        return nativeInfo != null ? nativeInfo.adInfo : null;
    }

    @Override
    public final int getFormat() {
        return 10;
    }

    @Override
    public final void onBindView(ViewGroup container, List clickableViews, boolean isMediaFirst) {
        Context context = container.getContext();
        boolean hasAdvertiser = false;
        // The advertiser menu is offered only when the bid extension carries a non-empty
        // about-advertiser link.
        if (this.bid.getExt() != null && !TextUtils.isEmpty(this.bid.getExt().getAboutAdvertiserLink())) {
            hasAdvertiser = true;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        try {
            ArrayList<View> primitives = new ArrayList<>();
            AdViewUtil.collectChildViews(container, primitives);
            for (View primitive : primitives)
            {
                if (primitive == mediaView) {
                    if (clickProxy != null) {
                        clickProxy.mediaView = mediaView;
                    }
                    mediaView.showImage(this.reporter, nativeInfo);
                    mediaView.setOnPlayerListener(clickProxy);
                }
                if (primitive instanceof ImageView) {
                    // The id is looked up by name in the host app's package, so an app layout
                    // without that id yields 0 and the icon is left alone.
                    int identifier = resources.getIdentifier("ct_sdk_native_ad_choice", "id", packageName);
                    if (identifier > 0 && (primitive.getId() == identifier)) {
                        ImageView adChoiceIv = (ImageView) primitive;
                        if (hasAdvertiser) {
                            adChoiceIv.setImageResource(ResourceIds.drawable.ct_sdk_ic_more);
                            adChoiceIv.setOnClickListener(new ClickDispatcher(NativeAdImpl.this, 4));
                        } else if (isMediaFirst){
                            adChoiceIv.setTag("ct_sdk_native_privacy_tag");
                            adChoiceIv.setImageResource(ResourceIds.drawable.ct_sdk_ic_privacy);
                            adChoiceIv.setOnClickListener(new PrivacyClickListener(1));
                        }
                    }
                }
            }

            // The same collected child views are passed to OMID as friendly views.
            startViewability(container, primitives);

            AdViewUtil.setClickListeners(clickableViews, primitives, clickProxy);
            // Mute, auto-control and the mute button are set up only once the media view reports
            // its VAST content ready.
            if (mediaView != null && mediaView.vastReady) {
                mediaView.setMute(mute);
                mediaView.setAutoControl(true);
                mediaView.addMuteButton();
            }
        } catch (Exception e) {
            Log.v("CTBaseAdImpl", "register view click exception:" + e);
        }

        // Runs even when binding threw, since the exception above is only logged.
        handleExpose(container);
    }

    @Override
    public final void onPrepare() {
        // The holder is created only once, and the stored listener is applied to it right away.
        if (listenerHolder == null) {
            listenerHolder = new AdEventContext();
            setAdListener(adListener);
        }
    }

    public final int getVisibleCheckSize() {
        // For a 1080x2340 screen the shorter side is 1080, giving 1080 / 5 = 216. With no context
        // both sides are 0, so 0 is cached and never recomputed.
        if (visibleCheckSize == -1) {
            Context context = DeviceInfo2.getInstance().getContext();
            int screenWidth = context == null ? 0 : context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context == null ? 0 : context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            // A fifth of the shorter screen side.
            visibleCheckSize = (int) ((1.0F * Math.min(screenWidth, screenHeight)) * 1 / 5);
            String msg = "mVisibleCheckSize:" + visibleCheckSize;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTBaseAdImpl", msg);
            }
        }
        return visibleCheckSize;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickableViews, CTNativeAdListener adListener) {
        this.adListener = adListener;
        setAdListener(adListener);
        if (reporter != null) {
            reporter.reportShowStart();
        }

        // Show start is reported before the canShow check, so a refused show still logs its start.
        if (!canShow()) {
            return;
        }

        // The atomic swap makes only the first caller proceed; any later call fails with code 24.
        if (!destroyed.compareAndSet(false, true)) {
            final String msg = "native already show";
            if (CartyLog.isLogEnabled()) {
                Log.d("CTBaseAdImpl", msg);
            }
            onFailed("already show ad", 24, "900");
            return;
        }

        if (clickProxy != null) {
            clickProxy.rootContainer = container;
            // A null container is reported as a failure, but touch listeners may still be attached
            // below.
            if (container == null) {
                clickProxy.adImpl.onFailed("native root container is null", 24, "900");
            } else {
                clickProxy.adImpl.onBindView(clickProxy.rootContainer, clickableViews, true);
            }
            if (sldClickEnabled) {
                clickProxy.setTouchListeners(clickableViews);
            }
        }
    }

    public static void openPrivacyPage(View view) {
        String targetUrl = SdkConfig.getPrivacyUrl();
        JumpActions.openHtmlPage(view.getContext(), targetUrl, "", "", null);
    }

    @Override
    public final void recordImpression(ViewGroup container) {
        // The superclass runs first, then the reporter's show end and the OMID impression.
        super.recordImpression(container);

        if (reporter != null) {
            reporter.reportShowEnd(1, null);
        }

        if (this.adState != null) {
            this.adState.recordImpression();
        }
    }

    public final void startViewability(ViewGroup contain, ArrayList<View> primitives) {
        // With no container, adState keeps its earlier value and no viewability session starts.
        if  (contain == null) {
            return;
        }
        OmidSession session = new OmidSession();
        this.adState = session;
        session.nativeInfo = admNativeInfo;
        if (nativeInfo != null && nativeInfo.adInfo != null) {
            session.adInfo = nativeInfo.adInfo;
        }
        session.adView = contain;
        session.friendlyViews = primitives;
        session.startSession(1);
        session.startAdSession();

        // An ad with a media URL is recorded as non-skippable standalone video, and its media
        // events are attached to the media view. Any other ad is recorded as a plain load.
        if (nativeInfo.adInfo != null && !TextUtils.isEmpty(nativeInfo.adInfo.getMediaUrl())) {
            if (mediaView != null) {
                mediaView.setMediaEvent(session.mediaEvents);
            }
            VastProperties vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE);
            session.recordLoadedWithProperties(vastProperties);
        } else {
            session.recordLoaded();
        }
    }
}

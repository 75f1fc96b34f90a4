/*
 * Handles clicks and player events for one native ad. Player callbacks send VAST progress at 0, at
 * each reported value and at 100, and forward start, ready, pause, completion and release to the
 * ad's listenerHolder when one exists. onClick needs rootContainer set by
 * registerViewForInteraction and the container visible enough. It then opens the privacy page for
 * the tagged icon, or records an OMID click, reports click start, opens the first click URL and
 * reports click end. Touch listeners route through handleTouchClick, which runs the same click
 * path.
 */
package io.carty.bidad.sdk;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.cartyio.adsession.media.InteractionType;
import com.iab.omid.library.cartyio.adsession.media.MediaEvents;

import app.ui.ClickDispatcher;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.PlayerListener;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;

import java.util.ArrayList;
import java.util.List;

public final class NativeClickHandler implements View.OnClickListener, PlayerListener {

    public ViewGroup rootContainer;

    public final BaseAdImpl adImpl;
    public final AdEventTracker eventListener;
    public final CTAdmNativeInfo admInfo;
    public final AdRenderState renderState;
    public final CTPayloadInfo.SeatBid.Bid bid;
    public TouchClickListener touchListener;
    public CTMediaView mediaView;

    public NativeClickHandler(BaseAdImpl baseAdImpl, CTAdmNativeInfo admInfo, AdRenderState renderState) {
        this.adImpl = baseAdImpl;
        this.admInfo = admInfo;
        this.renderState = renderState;
        // bid and reporter are copied once, so later changes on the ad are not seen here.
        this.bid = baseAdImpl.bid;
        this.eventListener = baseAdImpl.reporter;
    }

    @Override
    public void onVideoStart() {
        VastTrackingUtils.getInstance().sendProgressNotification(0, renderState.adInfo);

        AdEventContext callback = adImpl.listenerHolder;
        if (callback != null) {
            callback.onVideoStarted();
        }
    }

    @Override
    public void onReady() {
        AdEventContext callback = adImpl.listenerHolder;
        if (callback != null) {
            callback.onVideoReady();
        }
    }

    @Override
    public void onError(String error) {
        // Player errors become ad failures with code 24 and sub-code "405".
        adImpl.onFailed(error, 24, "405");
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoCompletion() {
        Log.v("CTNativeImplProxy", "onVideoPlayCompletion");
        VastTrackingUtils.getInstance().sendProgressNotification(100, renderState.adInfo);
        AdEventContext callback = adImpl.listenerHolder;
        if (callback != null) {
            callback.onVideoCompleted();
        }
    }

    @Override
    public void onProgress(int progress) {
        VastTrackingUtils.getInstance().sendProgressNotification(progress, renderState.adInfo);
    }

    @Override
    public void onPause() {
        AdEventContext callback = adImpl.listenerHolder;
        if (callback != null) {
            callback.onVideoPaused();
        }
    }

    @Override
    public void onRelease() {
        AdEventContext callback = adImpl.listenerHolder;
        if (callback != null) {
            callback.onVideoReleased();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a container is bound and the ad passes the visibility check.
        if (rootContainer == null || !adImpl.isSufficientlyVisible(rootContainer)) {
            return;
        }

        try {
            Object tag = view.getTag();
            // This tag is set on the ad-choice icon by NativeAdImpl.onBindView when there is no
            // advertiser link.
            if (tag instanceof String && "ct_sdk_native_privacy_tag".equals(String.valueOf(tag))) {
                NativeAdImpl.openPrivacyPage(view);
                return;
            }

            if (mediaView != null) {
                // OMID errors are caught separately so the click itself still goes through.
                try {
                    MediaEvents me = mediaView.mediaEvents;
                    if (me != null) {
                        me.adUserInteraction(InteractionType.CLICK);
                    }
                } catch (Throwable t) {
                    String msg = t.getMessage();
                    if (CartyLog.isLogEnabled()) {
                        Log.e("mediaEvents error:", msg);
                    }
                }
            }

            if (eventListener != null) {
                eventListener.reportClickStart(0.0F, 0.0F);
            }

            ArrayList<String> urlList = new ArrayList<>();
            NativeAdHelper.collectClickUrls(admInfo, renderState, urlList);
            // With no click URL, click start was already reported but neither handleClick nor
            // click end follows.
            if (!urlList.isEmpty()) {
                if (CartyLog.isLogEnabled()) {
                    Log.v("CTNativeImplProxy", "onClick :" + urlList.get(0));
                }
                // Only the first collected URL is used. The request id falls back to an empty
                // string when there is no reporter.
                boolean handled = JumpActions.onJumpAction(view.getContext(), urlList.get(0),
                        eventListener != null ? eventListener.requestId : "",
                        adImpl.placementId, bid, adImpl.payloadJson, null);

                adImpl.handleClick();
                if (eventListener != null) {
                    // Click end is reported as 1 when the jump was handled and 32 otherwise.
                    eventListener.reportClickEnd(handled ? 1 : 32);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void setTouchListeners(List clickableViews) {
        if (clickableViews != null && !clickableViews.isEmpty()) {
            if (touchListener == null) {
                // One touch listener is created and shared by every clickable view; null entries
                // in the list are skipped.
                touchListener = new TouchClickListener(new ClickDispatcher(NativeClickHandler.this, 5));
            }
            for (View view : (List<View>) clickableViews) {
                if (view == null) {
                    continue;
                }
                view.setOnTouchListener(touchListener);
            }
        }
    }

    public final void handleTouchClick(View view) {
        this.onClick(view);
        // After the normal click, an extra click with the touch-down point is reported only when
        // the recorded gesture is 2.
        if (this.eventListener != null && touchListener != null && touchListener.gesture == 2) {
            this.eventListener.reportOtherClick(touchListener.downX, touchListener.downY, "play01", "1001");
        }
    }
}

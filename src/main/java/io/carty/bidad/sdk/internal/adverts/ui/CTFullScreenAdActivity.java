package io.carty.bidad.sdk.internal.adverts.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.carty.bidad.sdk.AdEventContext;
import io.carty.bidad.sdk.AdInfo2;
import io.carty.bidad.sdk.AdSession2;
import io.carty.bidad.sdk.AdViewUtil;
import io.carty.bidad.sdk.BaseAdImpl;
import io.carty.bidad.sdk.DimenUtil;
import io.carty.bidad.sdk.EdgeToEdgeActivity;
import io.carty.bidad.sdk.ImageLoader;
import io.carty.bidad.sdk.RewardCallbackAdapter;
import io.carty.bidad.sdk.RewardRequester;
import io.carty.bidad.sdk.SessionStore;
import io.carty.bidad.sdk.ThreadManager;
import io.carty.bidad.sdk.VastTrackingUtils;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTMediaView;
import io.carty.bidad.sdk.internal.adverts.ui.widgets.PlayerListener;
import io.carty.bidad.sdk.openapi.CTAdError;

import java.util.HashMap;

/**
 * Plays an interstitial or reward ad (its cached VAST video, then its end card) full screen. The
 * ad leaves its session in SessionStore under the request id. A reward is granted when the video
 * completes; the close button shows after 5 s for interstitials and at the end for rewards.
 */
public class CTFullScreenAdActivity extends EdgeToEdgeActivity {
    public static final long INTERSTITIAL_CLOSE_DELAY = 5000L;
    public String requestId;
    public AdSession2 session;
    public AdInfo2 adInfo;
    public BaseAdImpl ad;
    public FrameLayout root;
    public CTMediaView mediaView;
    public ImageView endCardView;
    public TextView closeView;
    public boolean impressed;
    public boolean rewarded;
    public final Runnable showClose = () -> {
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent() == null ? null : getIntent().getStringExtra("requestId");
        session = TextUtils.isEmpty(requestId) ? null : SessionStore.cache.map.get(requestId);
        if (session == null) {
            finish();
            return;
        }
        adInfo = session.loader;
        AdEventContext callback = session.adCallback;
        if (callback != null) {
            ad = callback.ad != null ? callback.ad
                    : callback instanceof RewardCallbackAdapter ? ((RewardCallbackAdapter) callback).ad : null;
        }
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);

        endCardView = new ImageView(this);
        endCardView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        endCardView.setVisibility(View.GONE);
        endCardView.setOnClickListener(v -> handleClick("endcard"));
        root.addView(endCardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        closeView = new TextView(this);
        closeView.setText("\u2715");
        closeView.setTextColor(Color.WHITE);
        closeView.setGravity(Gravity.CENTER);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(v -> close());
        int size = DimenUtil.dpToPx(this, 32);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        closeParams.topMargin = DimenUtil.dpToPx(this, 16);
        closeParams.rightMargin = DimenUtil.dpToPx(this, 16);

        if (adInfo != null && !TextUtils.isEmpty(adInfo.getDiskMediaFileUrl())) {
            mediaView = new CTMediaView(this);
            mediaView.setMute(session.request == null || session.request.isMute());
            mediaView.setOnPlayerListener(playerListener);
            mediaView.setVastVideoConfig(adInfo);
            mediaView.setAutoControl(true);
            mediaView.setOnClickListener(v -> handleClick("video"));
            root.addView(mediaView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showEndCard();
        }
        root.addView(closeView, closeParams);
        if (!isReward()) {
            ThreadManager.getInstance().mainHandler.postDelayed(showClose, INTERSTITIAL_CLOSE_DELAY);
        }
    }

    public boolean isReward() {
        return session != null && session.retryCount == 1;
    }

    /** The playing position reported by the media view, kept as the VAST playhead. */
    public final void onPlayPosition(long position) {
        if (adInfo != null) {
            adInfo.playhead = (int) position;
        }
    }

    public final void handleClick(String area) {
        if (ad == null) {
            return;
        }
        ad.handleClick();
        String url = session.bid != null && session.bid.getExt() != null && !TextUtils.isEmpty(session.bid.getExt().getDeeplink())
                ? session.bid.getExt().getDeeplink()
                : adInfo == null ? null : adInfo.getClickUrl();
        ad.handleWebView(url, null);
    }

    private void impression() {
        if (!impressed) {
            impressed = true;
            if (ad != null) {
                ad.recordImpression(root);
            }
        }
    }

    private void showEndCard() {
        String endCard = AdViewUtil.getEndCardUrl(adInfo);
        if (!TextUtils.isEmpty(endCard)) {
            endCardView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(session.eventReporter, 1, endCard, endCardView);
            VastTrackingUtils.getInstance().sendCompanionImpNotifications(adInfo);
        }
        impression();
        showClose.run();
    }

    private void reward() {
        if (rewarded || !isReward()) {
            return;
        }
        rewarded = true;
        if (session.adCallback != null) {
            session.adCallback.onAdRewarded(new HashMap());
        }
        new RewardRequester().requestReward(session.request, session.context, null);
    }

    public final void close() {
        ThreadManager.getInstance().mainHandler.removeCallbacks(showClose);
        if (session != null && session.adCallback != null) {
            session.adCallback.onAdClosed();
        }
        if (requestId != null) {
            SessionStore.cache.map.remove(requestId);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (closeView != null && closeView.getVisibility() == View.VISIBLE) {
            close();
        }
    }

    /** What the media view reports about the video. */
    public final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onVideoStart() {
            impression();
            VastTrackingUtils.getInstance().sendProgressNotification(0, adInfo);
        }

        @Override
        public void onReady() {
            impression();
        }

        @Override
        public void onError(String error) {
            if (session.adCallback != null) {
                session.adCallback.notifyError(new CTAdError(30002, error));
            }
            showEndCard();
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onVideoCompletion() {
            VastTrackingUtils.getInstance().sendProgressNotification(100, adInfo);
            reward();
            if (mediaView != null) {
                mediaView.setVisibility(View.GONE);
            }
            showEndCard();
        }

        @Override
        public void onProgress(int progress) {
            impression();
            VastTrackingUtils.getInstance().sendProgressNotification(progress, adInfo);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onRelease() {
        }
    };

    @Override
    protected void onDestroy() {
        ThreadManager.getInstance().mainHandler.removeCallbacks(showClose);
        super.onDestroy();
    }
}

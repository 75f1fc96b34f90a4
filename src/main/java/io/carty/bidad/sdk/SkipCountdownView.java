/*
 * Base view for a splash ad's skip countdown. It inflates the countdown layout, keeps references
 * to its child views and countdown settings, and drives a CountdownTask on the main handler.
 * Callers set allowShowSkip, autoClose and skipTime, then call start. start shows or hides the
 * skip button and schedules the first tick a second later. Each tick decrements skipTime; at zero
 * the task calls the subclass's onAutoClose or showCloseButton. A skip click reports skipped to
 * the OMID media events and then closes. The constructor casts this to SplashSkipAction, so a
 * concrete subclass must be one or construction throws.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tasks.AdapterUpdateCallback;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ContextClickListener;

import com.iab.omid.library.cartyio.adsession.media.MediaEvents;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTAdTagView;

public abstract class SkipCountdownView extends RelativeLayout {
    public AdEventContext adData;
    public SplashAdImpl listener;
    public LinearLayout adContainer;
    public TextView countdownText;
    public FrameLayout skipContainer, closeContainer;
    public TextView skipText;
    public View skipClickView, closeView;
    public CTAdTagView adTagView;
    /**
     * Seconds left on the countdown; the default is 5, and setSkipTime must be called before start
     * to change the starting value.
     */
    public int skipTime = 5;
    public int skipWidth, skipHeight;

    public boolean allowShowSkip;
    public boolean autoClose;
    /**
     * Created once per view, so the same instance can be cancelled later by identity through
     * removeCallbacks.
     */
    public final CountdownTask countdownTask;

    public SkipCountdownView(final Context context,
                             final AdEventContext adData,
                             final SplashAdImpl listener) {
        super(context);
        // The task reads and decrements this view's skipTime and label, so the countdown state
        // lives here and not in the task.
        this.countdownTask = new CountdownTask((SplashSkipAction) this);
        this.adData = adData;
        this.listener = listener;
        initViews(context);
    }

    public final void initViews(final Context context) {
        inflate(context, ResourceIds.layout.ct_sdk_layout_countdown, this);
        adContainer = findViewById(ResourceIds.id.ct_sdk_countdown_ad_container);
        countdownText = findViewById(ResourceIds.id.ct_sdk_countdown_tv);

        skipContainer = findViewById(ResourceIds.id.ct_sdk_countdown_skip_fl);
        skipText = findViewById(ResourceIds.id.ct_sdk_countdown_skip_tv);
        skipClickView = findViewById(ResourceIds.id.ct_sdk_countdown_skip_click_view);

        closeContainer = findViewById(ResourceIds.id.ct_sdk_countdown_close_fl);
        closeView = findViewById(ResourceIds.id.ct_sdk_countdown_close_view);

        adTagView = findViewById(ResourceIds.id.ct_sdk_countdown_ad_tag_view);

        // The privacy icon must exist in the inflated layout, or findViewById returns null and
        // this call throws.
        findViewById(ResourceIds.id.ct_sdk_countdown_privacy_iv).setOnClickListener(
                new ContextClickListener(context, 0));
    }

    public final void updateSkipButton() {
        if (skipText == null) {
            return;
        }
        // When skip is not allowed, the text is hidden and the click view and its listener are
        // left untouched.
        if (allowShowSkip) {
            skipText.setVisibility(VISIBLE);
        } else {
            skipText.setVisibility(GONE);
            return;
        }

        if (skipClickView != null) {
            skipClickView.setVisibility(VISIBLE);
        } else {
            return;
        }

        // Posting to the skip text defers this work to a later main-thread pass, after the views
        // shown above have been laid out.
        skipText.post(new AdapterUpdateCallback(this, 15));
        skipClickView.setOnClickListener(new ClickForwarder(this, 1));
    }

    /**
     * Sizes the skip click target to the skip text's measured size, falling back to 28 by 20 dp
     * when the text has not been laid out yet (width or height of 0). Both skipText and
     * skipClickView must be non-null.
     */
    public final void adjustSkipSize() {
        this.skipWidth = skipText.getWidth();
        this.skipHeight = skipText.getHeight();
        if (skipWidth <= 0 || skipHeight <= 0) {
            skipWidth = DimenUtil.dpToPx(getContext(), 28);
            skipHeight = DimenUtil.dpToPx(getContext(), 20);
        }
        ViewGroup.LayoutParams params = skipClickView.getLayoutParams();
        if (params != null) {
            params.width = skipWidth;
            params.height = skipHeight;
            skipClickView.setLayoutParams(params);
            if (listener != null) {
                listener.applyScale(skipClickView);
            }
        }
    }

    public final void showCloseButton() {
        if (skipContainer != null) {
            skipContainer.setVisibility(GONE);
        }
        // Cancels any pending tick, so the countdown cannot fire again after the close button is
        // shown.
        ThreadManager.getInstance()
                .mainHandler.removeCallbacks(this.countdownTask);
        if (closeContainer != null) {
            closeContainer.setVisibility(VISIBLE);
            if (closeView != null) {
                if (listener != null) {
                    listener.applyScale(closeView);
                }
                closeView.setOnClickListener(
                        new ClickForwarder(this, 0));
            }
        }
    }

    public void setAllowShowSkip(boolean allowShowSkip) {
        this.allowShowSkip = allowShowSkip;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public abstract void onAutoClose();

    /** Shows the skip button as configured and starts the one-second countdown. */
    public final void start() {
        updateSkipButton();
        if (countdownText != null) {
            // The first label shows the full time, for example "5s"; the first tick a second later
            // shows "4s".
            countdownText.setText(skipTime + "s");
        }
        ThreadManager.getInstance().mainHandler.postDelayed(countdownTask, 1000L);
    }

    /**
     * When scaling is enabled, resets the close view to a 20 dp square before delegating to
     * onAutoClose.
     */
    public final void adjustCloseButton(final View view) {
        if (listener != null) {
            int size = DimenUtil.dpToPx(getContext(), 20);
            if (closeView != null && listener.scaleEnabled) {
                ViewGroup.LayoutParams params = closeView.getLayoutParams();
                if (params != null) {
                    params.width = size;
                    params.height = size;
                    closeView.setLayoutParams(params);
                }
            }
        }
        onAutoClose();
    }

    /**
     * Ignores the clicked view and opens the configured privacy URL as an HTML page.
     */
    public static void trackOnClick(final Context context,
                                    final View view) {
        JumpActions.openHtmlPage(context,
                SdkConfig.getPrivacyUrl(),
                "",
                "",
                null);
    }

    public final void onSkipClicked(final View view) {
        if (listener != null) {
            // Restores the click target to the size saved by adjustSkipSize before closing, when
            // scaling is enabled.
            if (skipClickView != null && listener.scaleEnabled) {
                ViewGroup.LayoutParams params = skipClickView.getLayoutParams();
                if (params != null) {
                    params.width = skipWidth;
                    params.height = skipHeight;
                    skipClickView.setLayoutParams(params);
                }
            }
        }
        SplashSkipAction t = (SplashSkipAction) this;
        // OMID reporting failures are caught, so the skip click still reaches onAutoClose.
        try {
            MediaEvents session = t.ad.mediaEvents;
            if (session != null) {
                session.skipped();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        onAutoClose();
    }
}

/*
 * Static helpers for ad views. They decide whether a bid has expired, pick an end-card URL from
 * the first companion ad, attach a click listener to collected descendant views, add a privacy
 * icon to a banner, open the privacy page, and send MRAID state scripts into a web view.
 * setClickListeners filters against the list that collectChildViews fills, so that list must
 * already hold the views that should respond to clicks.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ui.listeners.ContextClickListener;
import app.dispatch.StringUtils;

import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.openapi.banner.CTBannerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class AdViewUtil {

    /**
     * A bid counts as expired once its end time is less than 30 seconds away. For example, with
     * endTime 100000 ms and now 75000 ms, the compare value is 105000, so the bid is expired. A
     * null bid or an endTime of 0 counts as not expired.
     */
    public static boolean isAdExpired(CTPayloadInfo.SeatBid.Bid bid) {
        if (bid == null) {
            CartyLog.logDebug("isAdExpired bid info is null");
            return false;
        }
        if (bid.endTime == 0) {
            return false;
        }
        long compareMill = System.currentTimeMillis();
        compareMill += 30 * 1000;
        CartyLog.logInfo(" expired endTime:" + bid.endTime + " compare mill:" + compareMill);
        if (bid.endTime < compareMill) {
            return true;
        }
        return false;
    }

    public static String getEndCardUrl(AdInfo2 vastModel) {
        String endCardUrl = null;
        if (vastModel != null && vastModel.getCompanionAds() != null &&
                !vastModel.getCompanionAds().isEmpty()) {
            // Only the first companion ad in iteration order is used, and its static resource URL
            // becomes the end card.
            endCardUrl = ((CompanionAd) vastModel.getCompanionAds().iterator().next()).getStaticResource().getUrl();
            CartyLog.logInfo("getEndCardUrl endCardUrl:" + endCardUrl);
        } else {
            CartyLog.logInfo("getEndCardUrl vastVideoConfig or vastCompanionAdConfig is null");
        }
        return endCardUrl;
    }

    /**
     * With childViews given, only non-null views that also appear in measuredChildViews get the
     * listener. Otherwise every non-null measured view gets it. A null listener changes nothing.
     */
    public static void setClickListeners(List<View> childViews, ArrayList<View> measuredChildViews, View.OnClickListener listener) {
        if (listener != null) {
            if (childViews != null) {
                Iterator<View> childIterator = childViews.iterator();
                while (true) {
                    View view;
                    do {
                        if (!childIterator.hasNext()) {
                            return;
                        }
                        view = (View) childIterator.next();
                    } while (view == null || !measuredChildViews.contains(view));
                    view.setOnClickListener(listener);
                }
            } else {
                Iterator<View> measuredIterator = measuredChildViews.iterator();
                while (measuredIterator.hasNext()) {
                    View view = (View) measuredIterator.next();
                    if (view != null) {
                        view.setOnClickListener(listener);
                    }
                }

            }
        }
    }


    /**
     * Depth-first: a nested group's descendants are added before the group itself. For
     * root→[A(group)→[B]], the list becomes B, A. vRoot itself is never added.
     */
    public static void collectChildViews(ViewGroup vRoot, ArrayList<View> measuredChildViews) {
        for (int i = 0; i < vRoot.getChildCount(); ++i) {
            View child = vRoot.getChildAt(i);
            if (child instanceof ViewGroup) {
                collectChildViews((ViewGroup) child, measuredChildViews);
            }
            measuredChildViews.add(child);
        }
    }

    /**
     * Returns null when the banner or its context is missing, when either size is zero, or when
     * building or adding the icon throws.
     */
    public static ImageView addPrivacyIcon(CTBannerView bannerView, int iconWidth, int iconHeight) {
        if (bannerView != null && bannerView.getContext() != null && iconWidth != 0 && iconHeight != 0) {
            try {
                Context context = bannerView.getContext();
                ImageView icon = new ImageView(context);
                icon.setTag("ct_sdk_native_privacy_tag");
                icon.setOnClickListener(new ContextClickListener(context, 1));
                icon.setImageResource(ResourceIds.drawable.ct_sdk_ic_privacy);
                bannerView.addView(icon, BannerLayoutParams.createLayoutParams(bannerView, iconWidth, iconHeight, 2));
                return icon;
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static void openPrivacyPolicy(Context context, View view) {
        // The page opened is the privacy URL from SdkConfig, with empty strings for the two text
        // arguments.
        JumpActions.openHtmlPage(context, SdkConfig.getPrivacyUrl(), "", "", null);
    }

    /**
     * Does nothing unless rootView exists and the web view is a MraidWebView. Each geometry string
     * has the form x,y,width,height in screen pixels. Max size comes from the window's root view,
     * default position from rootView, and current position from the web view.
     */
    public static void initMraidBridge(ViewGroup rootView, WebView mWebView) {
        if (rootView == null || !(mWebView instanceof MraidWebView)) {
            return;
        }
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        String screenSize = dm.widthPixels + "," + dm.heightPixels;
        // One two-element buffer is reused for every getLocationOnScreen call, so each string is
        // built before the next call overwrites the buffer.
        int[] locations = new int[2];
        View currentView = rootView.getRootView();
        currentView.getLocationOnScreen(locations);
        String ctContainsRootSize = locations[0] + "," + locations[1] + "," + currentView.getWidth() + "," + currentView.getHeight();
        rootView.getLocationOnScreen(locations);
        String defaultPosition = locations[0] + "," + locations[1] + "," + rootView.getWidth() + "," + rootView.getHeight();
        mWebView.getLocationOnScreen(locations);
        String currentPosition = locations[0] + "," + locations[1] + "," + mWebView.getWidth() + "," + mWebView.getHeight();
        MraidWebView mraidWebView = (MraidWebView) mWebView;
        // All five supported-feature flags are sent as false.
        mraidWebView.executeScript("mraidbridge.setSupports(" +
                false + "," +
                false + "," +
                false + "," +
                false + "," +
                false + ")");
        CartyLog.logInfo("handlePageLoad viewable: " + mraidWebView.viewable);
        boolean viewable = mraidWebView.viewable;
        mraidWebView.executeScript("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")");
        mraidWebView.executeScript("mraidbridge.fireReadyEvent()");
        mraidWebView.executeScript("mraidbridge.setIsViewable(" + viewable + ")");
        // The state is set to expanded before the sizes are sent and switched to default
        // afterwards, and notifyReadyEvent closes the sequence.
        mraidWebView.executeScript("mraidbridge.setState(" + JSONObject.quote("expanded") + ")");
        StringBuilder content = new StringBuilder("mraidbridge.setScreenSize(");
        // Builds one script that sets screen size, max size, current position and default position
        // in turn. For example, a 1080x2340 screen starts it with setScreenSize(1080,2340);.
        StringUtils.appendAll(content, screenSize, ");mraidbridge.setMaxSize(", ctContainsRootSize, ");mraidbridge.setCurrentPosition(");
        mraidWebView.executeScript(androidx.appcompat.view.menu.D_2.r(content, currentPosition, ");mraidbridge.setDefaultPosition(", defaultPosition, ")"));
        String sizeChangeEvent = "mraidbridge.notifySizeChangeEvent(";
        // The size-change event reuses the web view's own position-and-size string.
        sizeChangeEvent = sizeChangeEvent + currentPosition + ")";
        mraidWebView.executeScript(sizeChangeEvent);
        String mraidbridgeSetState = "mraidbridge.setState(" + JSONObject.quote("default") + ")";
        mraidWebView.executeScript(mraidbridgeSetState);
        String script = "mraidbridge.notifyReadyEvent();";
        mraidWebView.executeScript(script);
    }

}

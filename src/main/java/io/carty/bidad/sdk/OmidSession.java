/*
 * Wraps one Open Measurement ad session for either an ad view or a WebView, together with the
 * event objects tied to it. Callers fill the public fields first, then call startSession with 1
 * for a native or video view whose verification scripts come from adInfo vendors and nativeInfo
 * event trackers, or with 2 for a WebView whose markup carries the OMID validation script. After
 * that they call startAdSession, a loaded method and recordImpression, and later finishSession,
 * with removeObstructions and removeWebView used during teardown. Each step checks for null and
 * catches Throwable, so a failed measurement call only logs and does not stop the ad flow.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iab.omid.library.cartyio.Omid;
import com.iab.omid.library.cartyio.adsession.AdEvents;
import com.iab.omid.library.cartyio.adsession.AdSession;
import com.iab.omid.library.cartyio.adsession.AdSessionConfiguration;
import com.iab.omid.library.cartyio.adsession.AdSessionContext;
import com.iab.omid.library.cartyio.adsession.CreativeType;
import com.iab.omid.library.cartyio.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.cartyio.adsession.ImpressionType;
import com.iab.omid.library.cartyio.adsession.Owner;
import com.iab.omid.library.cartyio.adsession.Partner;
import com.iab.omid.library.cartyio.adsession.VerificationScriptResource;
import com.iab.omid.library.cartyio.adsession.media.MediaEvents;
import com.iab.omid.library.cartyio.adsession.media.VastProperties;

import app.util.StringHelpers;
import callbacks.AdapterUpdateCallback;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdmNativeInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Omid Internal SDK Session Helper class
 * <br>
 * 内部使用，Omid 验证用 SDK Session
 */
public final class OmidSession {
    /**
     * Ad markup; startSession(2) builds a session only when it contains the OMID validation script
     * name.
     */
    public String adm;
    public View adView;
    public WebView webView;
    public AdInfo2 adInfo;
    public CTAdmNativeInfo nativeInfo;
    /**
     * Views registered as friendly obstructions in startSession(1); null entries are skipped.
     */
    public ArrayList<View> friendlyViews;
    /**
     * Current session; null until startSession succeeds and null again after finishSession. The
     * other methods check it before use.
     */
    public AdSession adSession;
    /**
     * Created from adSession at the end of startSession; finishSession does not clear it.
     */
    public AdEvents adEvents;
    /**
     * Set only by startSession(1), and only when adInfo has a non-empty video URL.
     */
    public MediaEvents mediaEvents;

    /**
     * Builds adSession for the given type, then derives adEvents from it. Type 1 needs adView;
     * type 2 needs a WebView and matching adm. Any other type leaves adSession as it was, and
     * adEvents is then rebuilt from that earlier session if there is one.
     */
    public final void startSession(int type) {
        try {
            Context context = DeviceInfo2.getInstance().getContext();
            if (type == 1) {
                if (adView == null) {
                    return;
                }
                boolean ads_vast_tmp_b = false;
                String ads_vast_tmp_str = null;
                String ads_vast_tmp_str_1 = null;
                ArrayList<VerificationScriptResource> res = new ArrayList<>();
                if (adInfo != null) {
                    // A non-empty video URL selects the VIDEO creative type and later the
                    // MediaEvents object; otherwise the type is NATIVE_DISPLAY.
                    ads_vast_tmp_b = !TextUtils.isEmpty(adInfo.getVideoUrl());
                    // Only the first viewability vendor is taken
                    Iterator iterator = adInfo.getVendors().iterator();
                    if (iterator.hasNext()) {
                        ViewabilityVendor vendor = (ViewabilityVendor) iterator.next();
                        ads_vast_tmp_str = vendor.vendorKey;
                        ads_vast_tmp_str_1 = vendor.parameters;
                        URL url = vendor.url;
                        if (url != null) {
                            // When parameters are present, the variant that also takes the vendor
                            // key is used. A vendor without a URL adds no resource.
                            res.add(ads_vast_tmp_str_1 == null ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url) : VerificationScriptResource.createVerificationScriptResourceWithParameters(ads_vast_tmp_str, url, ads_vast_tmp_str_1));
                        }
                    }
                }
                if (nativeInfo != null && nativeInfo.getEventtrackers() != null && !nativeInfo.getEventtrackers().isEmpty()) {
                    for (CTAdmNativeInfo.EventTracker tracker : nativeInfo.getEventtrackers()) {
                        // Only trackers with event 555 and method 2 supply verification scripts,
                        // one resource for each such tracker with a non-empty URL. A malformed URL
                        // throws into the catch below and ends the whole setup.
                        if (tracker.getEvent() == 555 && tracker.getMethod() == 2) {
                            if (!TextUtils.isEmpty(tracker.getUrl())) {
                                URL url = new URL(tracker.getUrl());
                                CTAdmNativeInfo.EventTracker.Ext ext = tracker.getExt();
                                // Without ext, the key and parameters left by the previous vendor
                                // or tracker are reused for this resource.
                                if (ext != null) {
                                    ads_vast_tmp_str_1 = ext.getVerification_parameters();
                                    ads_vast_tmp_str = ext.getVendorKey();
                                }
                                res.add(ads_vast_tmp_str_1 == null ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url) : VerificationScriptResource.createVerificationScriptResourceWithParameters(ads_vast_tmp_str, url, ads_vast_tmp_str_1));
                            }
                        }
                    }
                }
                // The list can be empty, for example with no vendors and no matching trackers; the
                // factory still receives it.
                adSession = AdSessionFactory.createSession(context, res, ads_vast_tmp_b ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY);
                if (adSession != null) {
                    // Registers the measured view first, then each friendly view with purpose
                    // OTHER and no reason text.
                    adSession.registerAdView(adView);
                    if (friendlyViews != null && !friendlyViews.isEmpty()) {
                        for (View view : friendlyViews) {
                            if (view != null) {
                                adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.OTHER, null);
                            }
                        }
                    }
                    if (ads_vast_tmp_b) {
                        mediaEvents = MediaEvents.createMediaEvents(adSession);
                    }
                }
            } else if (type == 2 && !TextUtils.isEmpty(adm) && adm.contains("omid-validation-verification-script")) {
                AdSession session = null;
                if (webView != null) {
                    // Activates the OMID SDK with the application context before any session
                    // object is built in this branch.
                    Omid.activate(context.getApplicationContext());
                    // HTML display creative, impression counted at begin-to-render, impression
                    // events owned by native code, no media-events owner, verification scripts not
                    // isolated.
                    AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false);
                    Partner partner = Partner.createPartner("AcmeAds", "1.5.1");
                    // No content URL and empty custom reference data; the session measures the
                    // given WebView.
                    AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, null, "");
                    session = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
                    session.registerAdView(webView);
                }
                // Assigned even when webView is null, which clears any earlier session.
                adSession = session;
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adSession error:")));
            }
        }
        // This runs outside the try, so a session created before a later step threw still gets its
        // AdEvents. If this call throws, the exception leaves startSession.
        if (adSession != null) {
            adEvents = AdEvents.createAdEvents(adSession);
        }
    }

    /**
     * Reports the impression; does nothing until startSession has produced adEvents.
     */
    public final void recordImpression() {
        try {
            if (adEvents != null) {
                adEvents.impressionOccurred();
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adEvent error:")));
            }
        }
    }

    public final void recordLoaded() {
        try {
            if (adEvents != null) {
                adEvents.loaded();
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adEvent error:")));
            }
        }
    }

    /**
     * Video variant of recordLoaded; SplashAdImpl passes its skippable-media properties here.
     */
    public final void recordLoadedWithProperties(VastProperties properties) {
        try {
            if (adEvents != null) {
                adEvents.loaded(properties);
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adEvent error:")));
            }
        }
    }

    /**
     * Starts measurement on the current session; SplashAdImpl calls it right after startSession
     * and before the loaded event.
     */
    public final void startAdSession() {
        try {
            if (adSession != null) {
                adSession.start();
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adSession error:")));
            }
        }
    }

    /**
     * Clearing adSession makes later startAdSession, removeObstructions and finishSession calls do
     * nothing until startSession runs again.
     */
    public final void finishSession() {
        try {
            if (adSession != null) {
                adSession.finish();
                adSession = null;
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adSession error:")));
            }
        }
    }

    public final void removeObstructions() {
        try {
            if (adSession != null) {
                adSession.removeAllFriendlyObstructions();
            }
        } catch (Throwable e) {
            if (CartyLog.isLogEnabled()) {
                Log.e("CTAdSession", StringHelpers.appendErrorMessage(e, new StringBuilder("adSession error:")));
            }
        }
    }

    /**
     * Loads a blank page before destroying the WebView; if webView is null, the
     * NullPointerException is caught and printed.
     */
    public final void destroyWebView() {
        try {
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Detaches the WebView from its container at once, then posts an AdapterUpdateCallback built
     * with this session and code 19 to the main handler 1.5 seconds later.
     */
    public final void removeWebView(ViewGroup webContainer) {
        if (webContainer == null || webView == null) {
            return;
        }
        try {
            webContainer.removeView(webView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        ThreadManager.getInstance().mainHandler.postDelayed(new AdapterUpdateCallback(this, 19), 1500L);
    }
}

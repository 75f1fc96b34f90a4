/*
 * Turns an ad click into an activity launch and reports whether a launch was started. onJumpAction
 * first tries the bid's deep link, then its fallback page. If both fail, it routes the click url
 * by its form to the market, an MRAID open command, a web page or a deep link. openHtmlPage uses
 * global settings to choose between the system browser and CTWebViewActivity. Every launch ends in
 * startActivitySafely, which turns exceptions into a false result.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import app.util.StringHelpers;
import io.carty.bidad.sdk.internal.adverts.ui.CTWebViewActivity;
import io.carty.bidad.sdk.internal.network.api.bean.CTPayloadInfo;
import io.carty.bidad.sdk.openapi.CTGlobalSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class JumpActions {
    public static boolean onJumpAction(Context context, String url, String requestId, String placementId, CTPayloadInfo.SeatBid.Bid bidInfo, JsonObject adContext, WebView webView) {
        if (context == null) {
            CartyLog.logDebug("context is null");
            return false;
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "onJumpDeepLinkOrFallback");
            }

            boolean openSuccess = false;
            String deepLink;
            String fallback;
            // Without bidInfo or its ext, both bid-level routes are skipped and only url is used.
            if (bidInfo != null && bidInfo.getExt() != null) {
                deepLink = bidInfo.getExt().getDeeplink();
                fallback = bidInfo.getExt().getFallback();
                if (!TextUtils.isEmpty(deepLink)) {
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTJumpAction", "onJumpDeepLinkOrFallback deepLink");
                    }

                    openSuccess = openDeepLink(deepLink, context);
                }

                // The fallback page is tried only when the deep link was empty or failed to start.
                if (!openSuccess && !TextUtils.isEmpty(fallback)) {
                    if (CartyLog.isLogEnabled()) {
                        Log.d("CTJumpAction", "onJumpDeepLinkOrFallback fallback");
                    }

                    openSuccess = openHtmlPage(context, fallback, requestId, placementId, adContext);
                }
            } else if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "context is null or bidInfo is null or bidInfo.getExt() is null");
            }

            if (openSuccess) {
                if (CartyLog.isLogEnabled()) {
                    Log.d("CTJumpAction", "jump deeplink or fallback success");
                }

                return true;
            } else if (TextUtils.isEmpty(url)) {
                if (CartyLog.isLogEnabled()) {
                    Log.d("CTJumpAction", "url is empty");
                }

                return false;
            } else {
                try {
                    if (url.startsWith("market:")) {
                        deepLink = "openMarket url：" + url;
                        if (CartyLog.isLogEnabled()) {
                            Log.d("CTJumpAction", deepLink);
                        }

                        if (TextUtils.isEmpty(url)) {
                            if (CartyLog.isLogEnabled()) {
                                Log.d("CTJumpAction", "openMarket context is null or url is empty");
                            }
                        } else {
                            try {
                                fallback = "android.intent.action.VIEW";
                                Intent intent = new Intent(fallback);
                                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the market
                                // intent start from a non-Activity context.
                                intent.addFlags(268435456);
                                intent.setData(Uri.parse(url));
                                openSuccess = startActivitySafely(context, intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (url.contains("mraid://open") && webView instanceof MraidWebView) {
                        deepLink = "openMraidUrl url：" + url;
                        if (CartyLog.isLogEnabled()) {
                            Log.d("CTJumpAction", deepLink);
                        }

                        openSuccess = openMraidUrl(context, url, requestId, placementId, adContext, (MraidWebView)webView);
                    } else if (url.startsWith("http")) {
                        openSuccess = openHtmlPage(context, url, requestId, placementId, adContext);
                    } else {
                        openSuccess = openDeepLink(url, context);
                    }
                } catch (Throwable e) {
                    // Any throw while routing is logged, and the method returns the openSuccess
                    // value reached so far.
                    deepLink = StringHelpers.appendErrorMessage(e, new StringBuilder("onJumpAction:"));
                    if (CartyLog.isLogEnabled()) {
                        Log.v("CTJumpAction", deepLink);
                    }
                }

                return openSuccess;
            }
        }
    }

    /**
     * Handles an MRAID open command by reading its url query parameter. A url containing
     * "deeplink" is opened as a deep link; any other goes to openHtmlPage, which returns false
     * when the url is missing.
     */
    public static boolean openMraidUrl(Context context, String url, String requestId, String placementId, JsonObject adContext, MraidWebView mraidWebView) {
        if (TextUtils.isEmpty(url)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "openMraidUrl url is empty");
            }

            return false;
        } else {
            Uri uri = Uri.parse(url);
            Map<String, String> params = new HashMap<>();

            for (String paramName : uri.getQueryParameterNames()) {
                params.put(paramName, TextUtils.join(",", uri.getQueryParameters(paramName)));
            }

            String openUrl = params.get("url");
            boolean openSuccess;
            if (!TextUtils.isEmpty(openUrl) && openUrl.contains("deeplink")) {
                openSuccess = openDeepLink(openUrl, context);
            } else {
                openSuccess = openHtmlPage(context, openUrl, requestId, placementId, adContext);
            }

            // The completion call is sent whether or not the open succeeded; JSONObject.quote
            // turns the argument into the JavaScript string literal "open".
            if (mraidWebView != null) {
                String command = "open";
                String jsCommand = "window.mraidbridge.nativeCallComplete(" + JSONObject.quote(command) + ")";
                mraidWebView.injectJavaScript(jsCommand);
            }

            return openSuccess;
        }
    }

    /**
     * Returns false without trying when the context is null or the link is empty. Otherwise true
     * means only that startActivity did not throw; for example, a scheme no app handles gives
     * false.
     */
    public static boolean openDeepLink(String deepLinkUrl, Context context) {
        if (context == null || TextUtils.isEmpty(deepLinkUrl)) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "openDeepLink context is null or deepLinkUrl is empty or can not open deeplink");
            }

            return false;
        } else {
            String log = "openDeepLink url：" + deepLinkUrl;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", log);
            }

            boolean openSuccess = false;

            try {
                Uri deepLinkUri = Uri.parse(deepLinkUrl);
                Intent intent = new Intent("android.intent.action.VIEW", deepLinkUri);
                // NEW_TASK is always added here, since the context may not be an Activity.
                intent.addFlags(268435456);
                intent.setData(deepLinkUri);
                openSuccess = startActivitySafely(context, intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return openSuccess;
        }
    }

    public static boolean openHtmlPage(Context context, String url, String requestId, String placementId, JsonObject adContext) {
        if (context != null && !TextUtils.isEmpty(url)) {
            String log = "startHtmlActivity url：" + url;
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", log);
            }

            boolean openSuccess = false;

            try {
                Intent webIntent;
                // The global isSystemBrowser setting selects an external browser VIEW intent;
                // otherwise the page opens in CTWebViewActivity, with the url and ad data as
                // extras.
                if (CTGlobalSettings.getInstance().isSystemBrowser()) {
                    webIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    webIntent.addFlags(268435456);
                    // BROWSABLE limits resolution to activities that accept links from a browser.
                    webIntent.addCategory("android.intent.category.BROWSABLE");
                } else {
                    webIntent = new Intent(context, CTWebViewActivity.class);
                    // An Activity context can start the in-app page in its own task; any other
                    // context needs NEW_TASK.
                    if (!(context instanceof Activity)) {
                        webIntent.addFlags(268435456);
                    }

                    webIntent.putExtra("ct_key_url", url);


                    // adContext travels as its JSON string form.
                    if (adContext != null) {
                        webIntent.putExtra("ct_key_context_info", adContext.toString());
                    }

                    // The request id and placement id are added together or not at all; if either
                    // is empty, both are left out.
                    if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(placementId)) {
                        webIntent.putExtra("ct_key_request_id", requestId);
                        webIntent.putExtra("ct_key_pid", placementId);
                    }
                }

                openSuccess = startActivitySafely(context, webIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return openSuccess;
        } else {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "startHtmlActivity context is null or url is empty");
            }

            return false;
        }
    }

    /**
     * Returns true once startActivity returns; any Throwable, such as no matching activity, is
     * printed and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context == null) {
            if (CartyLog.isLogEnabled()) {
                Log.d("CTJumpAction", "startActivity context is null or intent is null");
            }

            return false;
        } else {
            try {
                context.startActivity(intent);
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}

/*
 * Static WebView setup helpers. One allows third-party cookies for an EpisodeWebView. The other
 * enables the legacy AppCache through reflection on API levels below 33, where those WebSettings
 * methods still exist.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

public abstract class WebViewHelper {
    public static void enableThirdPartyCookies(EpisodeWebView episodeCallbacks) {
        // setAcceptThirdPartyCookies takes a WebView, so EpisodeWebView must be a WebView
        // subclass.
        CookieManager.getInstance().setAcceptThirdPartyCookies(episodeCallbacks, true);
    }

    /**
     * 通过反射开启 WebView 的 AppCache（API 33 起已移除）
     */
    public static void configureAppCache(Context context, WebSettings webSettings) {
        // A null context ends the call before any setting is touched, since the cache path is
        // taken from it.
        if (context == null) return ;
        // The setters are reached by reflection because they were removed from WebSettings at API
        // 33.
        if (Build.VERSION.SDK_INT < 33) {
            try {
                // Each setter has its own try, so one failing call does not stop the others.
                WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE}).invoke(webSettings, Boolean.TRUE);
            } catch (Throwable t) {
                t.printStackTrace();
                CartyLog.logDebug("invoke setAppCacheEnabled error");
            }

            try {
                // 1048576 * 1 is 1 MiB; the int is widened to the long parameter during the
                // reflective call.
                WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{Long.TYPE}).invoke(webSettings, 1048576*1);
            } catch (Throwable t) {
                t.printStackTrace();
                CartyLog.logDebug("invoke setAppCacheMaxSize error");
            }

            try {
                // The AppCache goes in the app's own cache directory.
                WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class}).invoke(webSettings, context.getCacheDir().getAbsolutePath());
            } catch (Throwable t) {
                t.printStackTrace();
                CartyLog.logDebug("invoke setAppCacheMaxSize error");
            }
        }
    }
}

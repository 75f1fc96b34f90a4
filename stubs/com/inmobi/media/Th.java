// Stands in for an R8-renamed class of the InMobi SDK (com.inmobi.media.Th: its WebChromeClient's dialog
// buttons; InMobi is not served). The geolocation buttons grant (a) or refuse (b) the origin, without
// remembering; the JavaScript dialog buttons confirm (a) or cancel (b, c) the pending result. Each closes
// the dialog.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class Th {
    private Th() {
    }

    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
        dialog.dismiss();
    }

    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
        dialog.dismiss();
    }

    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
        dialog.dismiss();
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
        dialog.dismiss();
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
        dialog.dismiss();
    }
}

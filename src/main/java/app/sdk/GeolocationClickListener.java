/*
 * Dialog click listener for a geolocation permission prompt. When clicked, caseId 0 hands the
 * callback, origin, dialog and button index to Th.a, and any other value hands them to Th.b.
 */
package app.sdk;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Th;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final GeolocationPermissions.Callback result;
    /**
     * Passed through unchanged to the Th handler together with the callback.
     */
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String str, int i) {
        this.caseId = i;
        this.result = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                Th.a(this.result, this.origin, dialogInterface, i);
                return;
            default:
                Th.b(this.result, this.origin, dialogInterface, i);
                return;
        }
    }
}

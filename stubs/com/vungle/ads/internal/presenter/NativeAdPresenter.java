// Stands in for the Vungle SDK's native ad presenter (com.vungle.ads.internal.presenter.NativeAdPresenter;
// Vungle is not served): its consent dialog callbacks. a() takes the pressed button (positive opts in, any
// other opts out); b() notes that the dialog went away.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    public static final String OPTED_IN = "opted_in";
    public static final String OPTED_OUT = "opted_out";

    public volatile String consentStatus;
    public volatile boolean dialogShowing;

    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
        presenter.consentStatus = which == DialogInterface.BUTTON_POSITIVE ? OPTED_IN : OPTED_OUT;
        dialog.dismiss();
    }

    public static void b(NativeAdPresenter presenter, DialogInterface dialog) {
        presenter.dialogShowing = false;
    }
}

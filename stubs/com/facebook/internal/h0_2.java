// Stands in for the renamed com.facebook.internal.WebDialog of facebook-common (not served; only facebook-core is):
// a plain Dialog.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class h0_2 extends Dialog {
    public h0_2(Context context) {
        super(context);
    }
}

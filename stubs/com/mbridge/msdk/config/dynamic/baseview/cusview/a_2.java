// Stands in for an R8-renamed Mintegral class (com.mbridge.msdk.config.dynamic.baseview.cusview.a_2: a click
// listener whose kind picks the action; Mintegral is not served). Kind 13, the one the order list's back
// button passes, closes the activity it is given; other kinds do nothing.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.app.Activity;
import android.view.View;

public final class a_2 implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 13 && owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}

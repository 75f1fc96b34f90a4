/*
 * Click listener that sends a click to one of two methods of a CTConductView, chosen by the int
 * passed at construction.
 */
package app.ads.ui;

import android.view.View;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTConductView;

public final class ConductClickListener implements View.OnClickListener {
    public final int action;
    public final CTConductView view;

    public ConductClickListener(CTConductView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects a; every other value, including negatives, selects b.
        switch (action) {
            case 0:
                this.view.a(view);
                break;
            default:
                this.view.b(view);
                break;
        }
    }
}

/*
 * Routes a click to one of six handler methods of a CTAppDetailView. The handler is picked by an
 * int that is fixed when the listener is built, so one class can serve several different controls.
 */
package app.ads.ui;

import android.view.View;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTAppDetailView;

public final class AppDetailClickListener implements View.OnClickListener {
    public final int action;
    public final CTAppDetailView view;

    public AppDetailClickListener(CTAppDetailView view, int action) {
        this.action = action;
        this.view = view;
    }

    // Forwards the click to the view handler selected by action.
    @Override
    public final void onClick(View view) {
        // Values 0 to 4 select a through e in order; any other value, negative or above 4, falls
        // through to f.
        switch (action) {
            case 0:
                this.view.a(view);
                break;
            case 1:
                this.view.b(view);
                break;
            case 2:
                this.view.c(view);
                break;
            case 3:
                this.view.d(view);
                break;
            case 4:
                this.view.e(view);
                break;
            default:
                this.view.f(view);
                break;
        }
    }
}

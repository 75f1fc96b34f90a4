/*
 * Maps one int code to one of five click handlers of a CTSecondEndCardView, so a single class
 * serves the round, close, name, get and mid-close controls.
 */
package app.ads.ui;

import android.view.View;

import io.carty.bidad.sdk.internal.adverts.ui.widgets.CTSecondEndCardView;

public final class SecondEndCardClickListener implements View.OnClickListener {
    public final int action;
    public final CTSecondEndCardView view;

    public SecondEndCardClickListener(CTSecondEndCardView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to round, close, name and get in that order; any other code goes to
        // onMidCloseClick.
        switch (action) {
            case 0:
                this.view.onRoundClick(view);
                break;
            case 1:
                this.view.onCloseClick(view);
                break;
            case 2:
                this.view.onNameClick(view);
                break;
            case 3:
                this.view.onGetClick(view);
                break;
            default:
                this.view.onMidCloseClick(view);
                break;
        }
    }
}

/*
 * Click listener that passes the clicked view to a SkipCountdownView: kind 0 calls
 * adjustCloseButton, and any other kind calls onSkipClicked.
 */
package app.ui.listeners;

import android.view.View;

import io.carty.bidad.sdk.SkipCountdownView;

public final class ClickForwarder implements View.OnClickListener {

    public final int kind;

    public final SkipCountdownView target;

    public ClickForwarder(SkipCountdownView o, int i) {
        super();
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onClick(View view) {
        // The default branch needs no return, as it is last.
        switch (kind) {
            case 0:
                target.adjustCloseButton(view);
                return;
            default:
                target.onSkipClicked(view);
        }
    }

}

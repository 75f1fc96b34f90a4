package app.ui.listeners;

import android.view.View;

import io.carty.bidad.sdk.b0_2;

/**
 * Passes the clicked view to the target: kind 0 calls b and every other kind calls a.
 */
public final class ClickForwarder implements View.OnClickListener {

    public final int kind;

    public final b0_2 target;

    public ClickForwarder(b0_2 o, int i) {
        super();
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                target.b(view);
                return;
            default:
                target.a(view);
        }
    }

}

package app.ui.listeners;

import android.view.View;

import io.carty.bidad.sdk.N0_2;

/**
 * Passes the clicked view to one of three handlers on the target, chosen by kind; kinds other than
 * 0 and 1 take the default branch.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final N0_2 target;

    public ViewClickDispatcher(N0_2 o, int i) {
        super();
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                target.a(view);
                return;
            case 1:
                target.b(view);
                return;
            default:
                target.c(view);
        }
    }

}

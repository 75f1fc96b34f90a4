/*
 * Click listener that passes the clicked view to an o1_2: kind 0 calls its method a, and any other
 * kind calls its method b.
 */
package app.ui.listeners;

import android.view.View;

import io.carty.bidad.sdk.o1_2;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public final o1_2 target;

    public ClickHandler(o1_2 o, int i) {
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
            default:
                target.b(view);
        }
    }

}

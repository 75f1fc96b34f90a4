package app.ui.listeners;

import android.content.Context;
import android.view.View;

import io.carty.bidad.sdk.b0_2;
import io.carty.bidad.sdk.v_2;

/**
 * Passes the stored context and the clicked view to a static handler: kind 0 uses b0_2 and every
 * other kind uses v_2.
 */
public final class ContextClickListener implements View.OnClickListener {

    public final int kind;

    public final Context context;

    public ContextClickListener(Context context, int i) {
        super();
        this.kind = i;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                b0_2.a(this.context, view);
                return;
            default:
                v_2.a(this.context, view);
        }
    }

}

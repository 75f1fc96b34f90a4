package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The ad's conduct (notice) panel. ConductClickListener wires its two handlers: a shows the
 * panel's content, b hides it.
 */
public class CTConductView extends FrameLayout {
    public CTConductView(Context context) {
        super(context);
    }

    public CTConductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(View view) {
        setVisibility(View.VISIBLE);
    }

    public void b(View view) {
        setVisibility(View.GONE);
    }
}

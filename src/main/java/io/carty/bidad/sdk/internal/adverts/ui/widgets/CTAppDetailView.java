package io.carty.bidad.sdk.internal.adverts.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The app-detail strip of an ad (name, rating, privacy, permissions, developer, install). Like
 * CTSecondEndCardView, its click handlers a to f are wired by AppDetailClickListener; each one
 * only records which part was clicked last.
 */
public class CTAppDetailView extends FrameLayout {
    /** 0 to 5 for handlers a to f; -1 before any click. */
    public int lastClicked = -1;

    public CTAppDetailView(Context context) {
        super(context);
    }

    public CTAppDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(View view) {
        lastClicked = 0;
    }

    public void b(View view) {
        lastClicked = 1;
    }

    public void c(View view) {
        lastClicked = 2;
    }

    public void d(View view) {
        lastClicked = 3;
    }

    public void e(View view) {
        lastClicked = 4;
    }

    public void f(View view) {
        lastClicked = 5;
    }
}

package io.carty.bidad.sdk;

import android.view.View;

/**
 * A view with two click actions, a and b; ClickHandler forwards a click to one of them by its
 * kind.
 */
public interface o1_2 {
    void a(View view);

    void b(View view);
}

/*
 * Base activity that pads its content view by the system bar insets, so the content avoids the
 * bars at the sides and bottom.
 */
package io.carty.bidad.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class EdgeToEdgeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If installing the listener fails, the error is only printed and onCreate still finishes.
        try {
            final View rootView = this.findViewById(android.R.id.content);
            OnApplyWindowInsetsListener listener = EdgeToEdgeActivity::applySystemBarPadding;
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static WindowInsetsCompat applySystemBarPadding(final View view, final WindowInsetsCompat windowInsets) {
        try {
            // 7 = status bars | navigation bars | caption bar
            Insets insets = windowInsets.getInsets(7);
            // Top padding stays 0, so content reaches under the top bar; left, right and bottom
            // padding take the inset sizes.
            view.setPadding(insets.left, 0, insets.right, insets.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return windowInsets;
        } catch (Throwable e) {
            e.printStackTrace();
            return windowInsets;
        }
    }
}

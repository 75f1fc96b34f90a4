/*
 * Dismiss listener that hands every dismissal to the static MorePopupWindow.doNothing, passing no
 * state.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import io.carty.bidad.sdk.MorePopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
        MorePopupWindow.doNothing();
    }

}

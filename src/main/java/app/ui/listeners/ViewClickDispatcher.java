/*
 * Click listener that passes the clicked view to a MorePopupWindow: kind 0 calls
 * onAdvertiserClick, kind 1 onCopyClick, and any other kind onCloseClick.
 */
package app.ui.listeners;

import android.view.View;

import io.carty.bidad.sdk.MorePopupWindow;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final MorePopupWindow target;

    public ViewClickDispatcher(MorePopupWindow o, int i) {
        super();
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 are matched, so an unexpected kind falls through to closing rather than
        // being ignored.
        switch (kind) {
            case 0:
                target.onAdvertiserClick(view);
                return;
            case 1:
                target.onCopyClick(view);
                return;
            default:
                target.onCloseClick(view);
        }
    }

}

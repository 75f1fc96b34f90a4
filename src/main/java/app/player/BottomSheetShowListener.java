/*
 * Styles a bottom-sheet dialog once it is shown. It makes the window and sheet backgrounds
 * transparent, dims what is behind, sets the peek height and keeps the sheet's height capped
 * through a layout listener. All sizes are fractions of the activity's display height, read at
 * show time.
 */
package app.player;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritro.drama.app.module_player.PlayerActivity;

/**
 * Called when the BottomSheetDialog is shown to configure its behavior.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final PlayerActivity activity;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog, PlayerActivity playerActivity) {
        this.dialog = dialog;
        this.activity = playerActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PlayerActivity.Companion companion = PlayerActivity.Companion;
        BottomSheetDialog d = dialog;
        Window window = d.getWindow();
        if (window != null) {
            // Color value 0 is transparent, so only the sheet's own content draws; 0.55 dims the
            // content behind it to a little over half.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.55f);
        }
        View sheet = d.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(0);
        }
        // Peek is 72% of display height, so a 2400 px tall screen gives a peek of 1728 px.
        d.getBehavior().setPeekHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.72f));
        // Material 1.4.0's BottomSheetBehavior has no setMaxHeight: the sheet's height is capped after each layout.
        int maxHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.82f);
        // Shrinking to maxHeight (82%, which is 1968 px on a 2400 px screen) triggers one more
        // layout. In that layout the height no longer exceeds the cap, so the listener stops
        // there.
        if (sheet != null) sheet.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> { if (v.getHeight() > maxHeight) { v.getLayoutParams().height = maxHeight; v.requestLayout(); } });
    }
}

/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.ui.PlayerControlView); not served here. a(view) is the hide task posted after the show timeout: the controls are hidden. settingsWindow is the settings popup. */
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    public android.widget.PopupWindow settingsWindow;

    public PlayerControlView(Context context) {
        super(context);
    }

    public static void a(PlayerControlView view) {
        view.setVisibility(View.GONE);
    }
}

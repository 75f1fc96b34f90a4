package ui.feedback;

import com.zenritro.drama.app.R;

/**
 * Style id of the window animations of the dislike dialog.
 */
public abstract class ScrollRunnable {
    public static int dialogAnimation = R.style.dialogAnimation;
}

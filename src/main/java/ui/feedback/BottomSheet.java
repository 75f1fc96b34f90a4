package ui.feedback;

import com.zenritro.drama.app.R;

/**
 * Layout ids of the dislike and privacy dialogs.
 */
public abstract class BottomSheet {
    public static int dialog_feedback_layout = R.layout.dialog_feedback_layout;
    public static int dialog_privacy_layout = R.layout.dialog_privacy_layout;
}

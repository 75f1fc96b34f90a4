package ui.feedback;

import com.zenritro.drama.app.R;

/**
 * Drawable ids of the dislike dialog's row icons.
 */
public abstract class DrawableIds {
    public static int selected_icon = R.drawable.selected_icon;
    public static int unselected_icon = R.drawable.unselected_icon;
}

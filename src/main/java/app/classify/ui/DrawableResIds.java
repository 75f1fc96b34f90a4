package app.classify.ui;

import com.zenritro.drama.app.module_classify.R;

/** Backgrounds of the style 7 and 9 recommend cards (numbers from the linked R). */
public abstract class DrawableResIds {
    public static int bg_classify_style7_cover_top = R.drawable.bg_classify_style7_cover_top;
    public static int bg_classify_style7_info = R.drawable.bg_classify_style7_info;
    public static int bg_classify_style9_card_dark = R.drawable.bg_classify_style9_card_dark;
}

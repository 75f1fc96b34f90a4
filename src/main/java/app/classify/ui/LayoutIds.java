/*
 * Holds integer resource ids for the classify screen's layouts as static fields. The fields are
 * public and not final, so any code can reassign them, and callers read the current value each
 * time.
 */
package app.classify.ui;

/** Application resource ids. */
public abstract class LayoutIds {
    /**
     * Each value must equal the id the resource table gives the layout of the same name, or
     * inflating by that id loads the wrong layout or fails.
     */
    public static int fragment_classify = 2131558753;
    public static int fragment_classify_tab = 2131558754;
    public static int item_classify_banner = 2131558779;
    public static int item_classify_banner_page = 2131558780;
    /**
     * Section layouts have a base variant plus per-style variants, listed by name, so style10
     * comes before style8.
     */
    public static int item_classify_block_section = 2131558781;
    public static int item_classify_block_section_style10 = 2131558782;
    public static int item_classify_block_section_style8 = 2131558783;
    public static int item_classify_block_section_style9 = 2131558784;
    public static int item_classify_block_video = 2131558785;
    public static int item_classify_block_video_style_one = 2131558786;
    public static int item_classify_block_video_style_rank_intro = 2131558787;
    public static int item_classify_block_video_style_switch = 2131558788;
    public static int item_classify_block_video_style_three = 2131558789;
    public static int item_classify_block_video_style_two = 2131558790;
    public static int item_classify_footer = 2131558791;
    public static int item_classify_grid_card = 2131558792;
    public static int item_classify_grid_row = 2131558793;
    public static int item_classify_rank_card = 2131558794;
    public static int item_classify_section_header = 2131558795;
    public static int item_classify_section_title = 2131558796;
    public static int item_classify_style10_combo = 2131558797;
    public static int item_classify_style10_subcard = 2131558798;
    public static int item_classify_style7_intro = 2131558799;
    public static int item_classify_style7_intro_cover_item = 2131558800;
    public static int item_classify_style7_intro_page = 2131558801;
    public static int view_classify_section_refresh_action = 2131559201;
}

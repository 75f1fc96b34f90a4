/*
 * Gives recommend-card dimension resource ids static fields under this class; each field takes the
 * matching R.dimen id, so a lookup through the resources is still needed to get a size.
 */
package app.classify.ui;

import com.zenritro.drama.app.module_classify.R;

/** Dimensions of the recommend cards (numbers from the linked R). */
public abstract class ClassifyDimenIds {
    /**
     * Holds a resource id, not a size in pixels; resolve it through Resources, for example
     * getDimensionPixelSize.
     */
    public static int classify_recommend_cover_to_title = R.dimen.classify_recommend_cover_to_title;
    public static int classify_recommend_title_to_tag = R.dimen.classify_recommend_title_to_tag;
    public static int classify_recommend_title_line_spacing = R.dimen.classify_recommend_title_line_spacing;
    public static int classify_recommend_two_line_title_line_spacing_extra = R.dimen.classify_recommend_two_line_title_line_spacing_extra;
    /**
     * Style 3 cards come in two cover heights, a large one and a small one.
     */
    public static int classify_style3_cover_height_large = R.dimen.classify_style3_cover_height_large;
    public static int classify_style3_cover_height_small = R.dimen.classify_style3_cover_height_small;
    public static int classify_style3_tag_region = R.dimen.classify_style3_tag_region;
    public static int classify_style3_title_height = R.dimen.classify_style3_title_height;
    public static int classify_style3_title_margin_top = R.dimen.classify_style3_title_margin_top;
    public static int classify_style3_title_region = R.dimen.classify_style3_title_region;
    /**
     * The style 8 card's cover, info region, tag region and title heights sit together in the
     * fields below.
     */
    public static int classify_style8_cover_height = R.dimen.classify_style8_cover_height;
    public static int classify_style8_info_region_height = R.dimen.classify_style8_info_region_height;
    public static int classify_style8_tag_region_height = R.dimen.classify_style8_tag_region_height;
    public static int classify_style8_title_height = R.dimen.classify_style8_title_height;
}

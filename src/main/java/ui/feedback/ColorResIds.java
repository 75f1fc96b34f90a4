/*
 * Holds integer color resource IDs that layout and dialog code pass to color lookups;
 * DislikeDialog reads feedback_title_color through ContextColors.getColor to color each option's
 * text. The fields are public static but not final, so each access reads the current value and any
 * code could reassign one at run time; for the same reason none of them can be used as a switch
 * case label.
 */
package ui.feedback;

public abstract class ColorResIds {
    /**
     * The abc_ entries and the two accent entries after them form one unbroken run of consecutive
     * values, each one greater than the last.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * From here the values keep rising but jump in places, for example from 2131099674 to
     * 2131100006, so an ID cannot be derived from its neighbour by adding one.
     */
    public static int androidx_core_ripple_material_light = 2131100006;
    public static int androidx_core_secondary_text_default_material_light = 2131100007;
    /**
     * Most names from here on come in _dark and _light pairs whose IDs differ by one, with the
     * dark entry first; code choosing a variant has to name each field rather than offset from its
     * partner.
     */
    public static int background_floating_material_dark = 2131100039;
    public static int background_floating_material_light = 2131100040;
    public static int background_material_dark = 2131100041;
    public static int background_material_light = 2131100042;
    public static int bright_foreground_disabled_material_dark = 2131100052;
    public static int bright_foreground_disabled_material_light = 2131100053;
    public static int bright_foreground_inverse_material_dark = 2131100054;
    public static int bright_foreground_inverse_material_light = 2131100055;
    public static int bright_foreground_material_dark = 2131100056;
    public static int bright_foreground_material_light = 2131100057;
    public static int button_material_dark = 2131100062;
    public static int button_material_light = 2131100063;
    public static int cancle_bg = 2131100066;
    public static int cancle_btn_text_color = 2131100067;
    public static int cursor_color = 2131100144;
    public static int dim_foreground_disabled_material_dark = 2131100183;
    public static int dim_foreground_disabled_material_light = 2131100184;
    public static int dim_foreground_material_dark = 2131100185;
    public static int dim_foreground_material_light = 2131100186;
    public static int edit_bg = 2131100188;
    public static int edittext_bg_selected_color = 2131100189;
    public static int edittext_bg_unselected_color = 2131100190;
    public static int error_color_material_dark = 2131100191;
    public static int error_color_material_light = 2131100192;
    /**
     * feedback_title_color is the only entry here that DislikeDialog or PrivacyDialog reads
     * directly; it sits right after feedback_bg.
     */
    public static int feedback_bg = 2131100201;
    public static int feedback_title_color = 2131100202;
    public static int foreground_material_dark = 2131100203;
    public static int foreground_material_light = 2131100204;
    public static int highlighted_text_material_dark = 2131100205;
    public static int highlighted_text_material_light = 2131100206;
    /**
     * The material_ palette is ordered by name as text, not by shade: material_grey_50 comes after
     * material_grey_300, and its ID is the larger one.
     */
    public static int material_blue_grey_800 = 2131100841;
    public static int material_blue_grey_900 = 2131100842;
    public static int material_blue_grey_950 = 2131100843;
    public static int material_deep_teal_200 = 2131100845;
    public static int material_deep_teal_500 = 2131100846;
    public static int material_grey_100 = 2131100921;
    public static int material_grey_300 = 2131100922;
    public static int material_grey_50 = 2131100923;
    public static int material_grey_600 = 2131100924;
    public static int material_grey_800 = 2131100925;
    public static int material_grey_850 = 2131100926;
    public static int material_grey_900 = 2131100927;
    public static int max_length_char = 2131101005;
    public static int notification_action_color_filter = 2131101121;
    public static int notification_icon_bg_color = 2131101122;
    public static int primary_dark_material_dark = 2131101130;
    public static int primary_dark_material_light = 2131101131;
    public static int primary_material_dark = 2131101132;
    public static int primary_material_light = 2131101133;
    public static int primary_text_default_material_dark = 2131101134;
    public static int primary_text_default_material_light = 2131101135;
    public static int primary_text_disabled_material_dark = 2131101136;
    public static int primary_text_disabled_material_light = 2131101137;
    public static int report_issue_bg = 2131101144;
    public static int ripple_material_dark = 2131101145;
    public static int ripple_material_light = 2131101146;
    public static int secondary_text_default_material_dark = 2131101216;
    public static int secondary_text_default_material_light = 2131101217;
    public static int secondary_text_disabled_material_dark = 2131101218;
    public static int secondary_text_disabled_material_light = 2131101219;
    /**
     * The five submit_ entries run consecutively from submit_bg to submit_unselected_bg and are
     * followed directly by the switch_thumb pairs.
     */
    public static int submit_bg = 2131101223;
    public static int submit_button_text_color = 2131101224;
    public static int submit_enable_text_color = 2131101225;
    public static int submit_noenable_text_color = 2131101226;
    public static int submit_unselected_bg = 2131101227;
    public static int switch_thumb_disabled_material_dark = 2131101228;
    public static int switch_thumb_disabled_material_light = 2131101229;
    public static int switch_thumb_material_dark = 2131101230;
    public static int switch_thumb_material_light = 2131101231;
    public static int switch_thumb_normal_material_dark = 2131101232;
    public static int switch_thumb_normal_material_light = 2131101233;
    /**
     * title_color has its own ID, separate from feedback_title_color, so reassigning one leaves
     * the other unchanged.
     */
    public static int title_color = 2131101236;
    public static int tooltip_background_dark = 2131101237;
    public static int tooltip_background_light = 2131101238;
}
